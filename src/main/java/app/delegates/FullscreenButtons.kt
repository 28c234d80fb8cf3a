/*
 * Sets the fullscreen button to the current state and makes a click ask
 * ClassroomFragment.updateOrientation for the other direction.
 */
package app.delegates

import androidx.fragment.app.FragmentActivity
import com.belvalia.belvalia.ui.classroom.ClassroomFragment
import com.belvalia.belvalia.util.ui.BelvaliaPlayerView

/**
 * The player view's fullscreen button: it shows whether the player is full screen, and a click
 * turns the screen into ([isIntoFullscreen]) or out of fullscreen.
 */
fun setupFullscreenButtons(
    fragment: ClassroomFragment,
    activity: FragmentActivity,
    playerView: BelvaliaPlayerView,
    fullscreen: Boolean,
    isIntoFullscreen: Boolean,
) {
    playerView.fullscreenButton.isActivated = fullscreen
    // The listener captures the values given at setup, so the function has to run again after each
    // change for the next click to go the other way.
    playerView.fullscreenButton.setOnClickListener { fragment.updateOrientation(activity, fullscreen, !isIntoFullscreen) }
}
