package app.classroom.player

/**
 * Collects the controller's shared flow with a [PlaybackStateListener]; never returns.
 */
internal suspend fun PlayerController.collectAnalyticsState() {
    // A shared flow never completes, so only cancelling the calling coroutine ends this.
    analyticsListener.collect(PlaybackStateListener(this, 1))
}
