/*
 * Reports the Played state for a course through updatePlaybackRate, but only for logged-in
 * sessions.
 */
package app.classroom

import course2.PlaybackConverters

internal suspend fun ClassroomViewModel.reportPlayedContinuation(courseId: String) {
    val session: UserSession = sessionManager.session
    val isLoggedIn: Boolean = session.isLoggedIn()
    if (!isLoggedIn) return
    updatePlaybackRate(PlaybackConverters.Played, courseId)
}
