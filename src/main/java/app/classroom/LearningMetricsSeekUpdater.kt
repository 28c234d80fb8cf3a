/*
 * Runs after the user seeks in the player. It reports a progress entry and a seek entry to the
 * view model, then may move playback to a nearby note time. The update function must run in a
 * coroutine and passes both entries to resetMetrics first. Only after that does it read the note
 * times and video length to decide whether to seek again.
 */
package app.classroom

import com.belvalia.belvalia.data.apirequest.LearningMetricsEndReason
import com.belvalia.belvalia.data.apirequest.LearningMetricsType
import app.delegates.ProgressValue
import app.belvalia.NoteTimesInfo
import kotlin.math.roundToInt
import kotlin.math.roundToLong

internal class LearningMetricsSeekUpdater(
    private val viewModel: ClassroomViewModel,
    private val progressTime: ProgressValue,
    private val seekTime: ProgressValue,
) {
    suspend fun update() {
        val type = LearningMetricsType.PROGRESS

        val event = LearningMetricsEndReason.SOUGHT

        val learningMetricsList = viewModel.buildLearningMetricsList(
            type = type,
            event = event,
            time = (progressTime.positionMs / 1000.0).roundToInt(),
        ) + viewModel.buildLearningMetricsList(
            type = LearningMetricsType.SEEK,
            event = event,
            time = (seekTime.positionMs / 1000.0).roundToInt(),
        )
        val types = listOf(type, LearningMetricsType.SEEK)

        viewModel.resetMetrics(learningMetricsList, types)

        // Snap the seek position to the nearest note time within the tolerance
        val timeInSeconds = (seekTime.positionMs / 1000.0).toInt()
        // noteTimesState must hold a NoteTimesInfo at this point, or the cast throws
        // ClassCastException.
        val moduleNoteTimes = (viewModel.noteTimesState.value as NoteTimesInfo).times
        // Without a known video length, the player's current position in seconds stands in as the
        // duration.
        val videoDuration = viewModel.videoInfo.value?.videoLengthInSeconds
            ?: (viewModel.playerController.player.currentPositionValue() / 1000.0).roundToInt()
        val safeDuration = maxOf(0, videoDuration)
        // Nothing is snapped when there are no note times, when the duration is zero or below, or
        // when the position already equals a note time.
        if (moduleNoteTimes.isNotEmpty() && safeDuration != 0 && !moduleNoteTimes.contains(timeInSeconds)) {
            // For example, a duration of 600 with a divisor of 60.0 gives a 10 s tolerance, so
            // from second 95 with notes 80, 102 and 110 only 102 qualifies, and playback seeks to
            // 102,000 ms.
            val tolerance = (safeDuration / viewModel.snapToleranceDivisor).roundToLong()
            val nearest = moduleNoteTimes
                .filter { kotlin.math.abs(it - timeInSeconds) <= tolerance }
                .minByOrNull { kotlin.math.abs(it - timeInSeconds) }
            nearest?.let { viewModel.playerController.seekTo(it * 1000L) }
        }
    }
}
