/*
 * Records a progress entry whose end reason is a playback rate change and submits it with the
 * PROGRESS and SEEK types. Afterwards it appends a fresh default PROGRESS entry to metricsList.
 */
package app.classroom

import com.belvalia.belvalia.data.apirequest.LearningMetricsEndReason
import com.belvalia.belvalia.data.apirequest.LearningMetricsType

internal suspend fun ClassroomViewModel.learningMetricsSyncCoroutine() {
    val learningMetricsList = this.buildLearningMetricsList(
        type = LearningMetricsType.PROGRESS,
        endReason = LearningMetricsEndReason.PLAYBACK_RATE_CHANGED,
        duration = null
    )
    // Submission happens before the new default entry is added, so the entry added below is not
    // part of this submission.
    this.submitLearningMetrics(learningMetricsList, listOf(LearningMetricsType.PROGRESS, LearningMetricsType.SEEK))
    this.metricsList.add(this.createDefaultMetrics(LearningMetricsType.PROGRESS))
}
