/*
 * Applies each progress value to the countdown bar in both the windowed and fullscreen layouts, so
 * both stay in step.
 */
package app.classroom

import com.belvalia.belvalia.ui.classroom.ClassroomFragment

class ProgressUpdateCoroutine(
    private val fragment: ClassroomFragment,
) : suspend (Float) -> Unit {
    override suspend fun invoke(progress: Float) {
        fragment.binding.layoutClassroomWindowed.countdownContainer.progressBar.setProgress(progress)
        fragment.binding.layoutClassroomFullscreen.countdownContainer.progressBar.setProgress(progress)
    }
}
