/*
 * Builds PROGRESS learning metrics with a PAUSED end reason and passes them to the view model's
 * resetMetrics, along with the metric types to reset.
 */
package app.classroom

import com.belvalia.belvalia.data.apirequest.LearningMetricsEndReason
import com.belvalia.belvalia.data.apirequest.LearningMetricsType
import kotlin.coroutines.Continuation

class ReportPausedProgress(
    private val viewModel: ClassroomViewModel,
    private val continuation: Continuation<*>?
) {

    suspend fun report() {
        val metricType = LearningMetricsType.PROGRESS
        // metricType is reused below as the only reset type, so both the build and the reset stay
        // on PROGRESS, while the completed report also resets SEEK.
        val metrics = viewModel.buildLearningMetricsList(
            metricType = metricType,
            endReason = LearningMetricsEndReason.PAUSED,
            isPlaying = null
        )
        // A pause resets only PROGRESS
        val resetType = listOf(metricType)
        viewModel.resetMetrics(metrics, resetType)
    }
}
