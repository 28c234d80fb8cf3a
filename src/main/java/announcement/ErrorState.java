/*
 * AnnouncementsState held in INSTANCE, set by AnnouncementStatusHandler for ERROR.
 */
package announcement;

public final class ErrorState extends AnnouncementsState {
  public static final ErrorState INSTANCE = new ErrorState();
}
