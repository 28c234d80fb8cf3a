package announcement;

/**
 * Base of the announcement-list states (ErrorState, LoadingState, SuccessState) posted to announcementsState.
 */
public abstract class AnnouncementsState {
}
