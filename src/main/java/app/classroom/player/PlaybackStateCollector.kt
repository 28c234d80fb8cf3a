package app.classroom.player

/**
 * Collects the controller's playing-state flow with a [PlaybackStateListener].
 */
suspend fun PlayerController.collectPlaybackState() {
    // Suspends for as long as the flow emits. Index 0 separates this listener from the analytics
    // one.
    playingStateFlow.collect(PlaybackStateListener(this, 0))
}
