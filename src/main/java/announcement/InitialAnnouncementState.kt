package announcement

/** The announcement page before its first load has answered. */
object InitialAnnouncementState
