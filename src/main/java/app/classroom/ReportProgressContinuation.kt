/*
 * Saves scheduled progress metrics with no playback position, then, for logged-in sessions, queues
 * a default progress metric in pendingMetrics.
 */
package app.classroom

import com.belvalia.belvalia.data.apirequest.LearningMetricsBody
import com.belvalia.belvalia.data.apirequest.LearningMetricsEndReason
import com.belvalia.belvalia.data.apirequest.LearningMetricsType

internal suspend fun ClassroomViewModel.reportProgressContinuation() {
    val progressMetrics: List<LearningMetricsBody> =
            buildLearningMetricsList(
                metricsType = LearningMetricsType.PROGRESS,
                endReason = LearningMetricsEndReason.SCHEDULED,
                currentPositionSeconds = null
            )
    saveMetrics(progressMetrics, listOf(LearningMetricsType.PROGRESS))
    val session: UserSession = sessionManager.session
    val isLlogged = session.isLoggedIn()
    // Saving happens before this check, so metrics are saved even when the session is logged out.
    if (isLlogged) {
        pendingMetrics.add(createDefaultMetrics(LearningMetricsType.PROGRESS))
    }
}
