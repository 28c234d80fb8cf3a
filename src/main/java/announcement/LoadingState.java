/*
 * AnnouncementsState held in INSTANCE, set by AnnouncementStatusHandler when the map yields 1.
 */
package announcement;

public final class LoadingState extends AnnouncementsState {
  public static final LoadingState INSTANCE = new LoadingState();
}
