/*
 * Follows the device's physical rotation while a lecture item is current and switches the activity
 * between portrait, landscape and reverse landscape. Each sensor reading is mapped to a target
 * using ranges chosen by the orientation already stored in the view model's orientationFlow. When
 * the target changes, both that flow and the activity are updated.
 */
package app.classroom.player

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.belvalia.belvalia.ui.classroom.ClassroomFragment
import course2.ModuleItemType

class AutoRotateListener(
    private val host: AutoRotateHost,
    private val fragment: Fragment,
    context: Context,
) : OrientationEventListener(context), DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        enable()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        disable()
    }

    override fun onOrientationChanged(orientation: Int) {
        // The listener reports -1 (ORIENTATION_UNKNOWN) when the device lies flat, so such
        // readings are dropped and the current orientation stays.
        if (orientation !in 0..360) return
        val classroom = host as ClassroomFragment
        if (classroom.viewModel.currentModuleItem.value?.type != ModuleItemType.Lecture) return

        val current = classroom.viewModel.orientationFlow.value
        // The ranges around the current orientation are wider, so small tilts do not flip it back
        val reverseLandscapeRange: IntRange
        val landscapeRange: IntRange
        when (current) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                reverseLandscapeRange = 45..135
                landscapeRange = 200..340
            }

            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> {
                reverseLandscapeRange = 20..160
                landscapeRange = 225..315
            }

            else -> {
                reverseLandscapeRange = 70..110
                landscapeRange = 250..290
            }
        }
        // For example, from landscape a reading of 150 is in neither range and gives portrait,
        // while from portrait a reading of 80 gives reverse landscape.
        val target = when (orientation) {
            in reverseLandscapeRange -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            in landscapeRange -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        if (current != target) {
            classroom.viewModel.orientationFlow.value = target
            fragment.requireActivity().requestedOrientation = target
        }
    }
}
