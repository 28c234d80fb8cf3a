package app.classroom.player

import androidx.activity.addCallback
import androidx.lifecycle.Observer
import app.delegates.setupFullscreenButtons
import com.belvalia.belvalia.ui.classroom.ClassroomFragment

/**
 * Applies the fullscreen state to the classroom; [kind] 0 sets the buttons up as going into fullscreen.
 */
class FullscreenObserver(
    private val hostFragment: ClassroomFragment,
    private val fragment: ClassroomFragment,
    private val kind: Int,
) : Observer<Boolean> {

    /**
     * Every change registers two more back callbacks. They are bound to the view lifecycle, so
     * androidx removes them when that lifecycle is destroyed.
     */
    override fun onChanged(value: Boolean) {
        val activity = hostFragment.requireActivity()
        fragment.setFullscreen(activity, value)

        activity.onBackPressedDispatcher.apply {
            // Only one callback of the pair is enabled. In fullscreen, back restores the
            // orientation; outside fullscreen, back requests fullscreen.
            addCallback(
                owner = hostFragment.viewLifecycleOwner,
                enabled = value,
                onBackPressed = BackPressedCallback(fragment, activity, value, kind)
            )
            addCallback(
                owner = hostFragment.viewLifecycleOwner,
                enabled = value.not(),
                onBackPressed = {
                    fragment.getFullscreenLiveData().value = true
                }
            )
        }
        // Both player views get the same state, so the inline and fullscreen buttons stay
        // consistent.
        setupFullscreenButtons(
            fragment = fragment,
            activity = activity,
            playerView = fragment.getWindowedPlayerView(),
            fullscreen = value,
            isIntoFullscreen = kind == 0,
        )
        setupFullscreenButtons(
            fragment = fragment,
            activity = activity,
            playerView = fragment.getFullscreenPlayerView(),
            fullscreen = value,
            isIntoFullscreen = kind == 0,
        )
    }
}
