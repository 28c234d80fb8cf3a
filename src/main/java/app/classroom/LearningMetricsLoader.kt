/*
 * Resets the fragment view model's learning metrics by passing it a freshly built progress metrics
 * list with a quit end reason and no third argument, along with the progress and seek metric
 * types.
 */
package app.classroom

import com.belvalia.belvalia.data.apirequest.LearningMetricsEndReason
import com.belvalia.belvalia.data.apirequest.LearningMetricsType
import com.belvalia.belvalia.ui.classroom.ClassroomFragment

class LearningMetricsLoader(val fragment: ClassroomFragment) {

    suspend fun load() {
        fragment.getViewModel().resetMetrics(
            fragment.getViewModel().buildLearningMetricsList(
                LearningMetricsType.PROGRESS,
                LearningMetricsEndReason.QUIT,
                null,
            ),
            listOf(
                LearningMetricsType.PROGRESS,
                LearningMetricsType.SEEK,
            ),
        )
    }
}
