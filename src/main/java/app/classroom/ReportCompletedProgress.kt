/*
 * Builds PROGRESS learning metrics with a COMPLETED end reason and passes them to the view model's
 * resetMetrics, along with the metric types to reset.
 */
package app.classroom

import com.belvalia.belvalia.data.apirequest.LearningMetricsEndReason
import com.belvalia.belvalia.data.apirequest.LearningMetricsType
import kotlin.coroutines.Continuation

class ReportCompletedProgress(
    private val viewModel: ClassroomViewModel,
    private val continuation: Continuation<*>?
) {

    suspend fun report() {
        val metricType = LearningMetricsType.PROGRESS
        // The list has to be built first because resetMetrics takes it as input; isPlaying is
        // passed as null, as in the paused report.
        val metrics = viewModel.buildLearningMetricsList(
            metricType = metricType,
            endReason = LearningMetricsEndReason.COMPLETED,
            isPlaying = null
        )
        // Reset both PROGRESS and SEEK
        viewModel.resetMetrics(metrics, listOf(LearningMetricsType.PROGRESS, LearningMetricsType.SEEK))
    }
}
