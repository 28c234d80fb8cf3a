package app.classroom.player

import androidx.activity.OnBackPressedCallback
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

    /** The back callback of the last change; each change replaces it. */
    private var backCallback: OnBackPressedCallback? = null

    /**
     * In fullscreen, back leaves fullscreen; outside it, back is left to the navigation (the
     * classroom closes). The callback is bound to the view lifecycle, so androidx removes it when
     * that lifecycle is destroyed.
     */
    override fun onChanged(value: Boolean) {
        val activity = hostFragment.requireActivity()
        fragment.setFullscreen(activity, value)

        backCallback?.remove()
        backCallback = activity.onBackPressedDispatcher.addCallback(
            owner = hostFragment.viewLifecycleOwner,
            enabled = value,
            onBackPressed = BackPressedCallback(fragment, activity, value, kind)
        )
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
