package app.classroom.player

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import com.belvalia.belvalia.ui.classroom.ClassroomFragment

/**
 * Back-press action that hands the fullscreen state captured when it was registered to
 * updateOrientation.
 */
class BackPressedCallback(
    private val classroomFragment: ClassroomFragment,
    private val activity: FragmentActivity,
    private val fullscreen: Boolean,
    private val kind: Int
) : (OnBackPressedCallback) -> Unit {

    /**
     * The parameter is the dispatcher's own callback and is not used here. Like the player's
     * fullscreen button (setupFullscreenButtons), phones (kind 1) flip the layout at once.
     */
    override fun invoke(addCallback: OnBackPressedCallback) {
        classroomFragment.updateOrientation(activity, fullscreen, kind != 0)
    }
}
