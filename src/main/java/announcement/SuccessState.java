/*
 * AnnouncementsState held in INSTANCE, set by AnnouncementStatusHandler for other non-ERROR
 * statuses.
 */
package announcement;

public final class SuccessState extends AnnouncementsState {
  public static final SuccessState INSTANCE = new SuccessState();
}
