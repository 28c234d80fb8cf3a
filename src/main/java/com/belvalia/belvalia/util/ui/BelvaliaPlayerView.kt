/*
 * Stacks a video surface, a time bar and three icon buttons in a FrameLayout, with an inflated
 * double-tap overlay on top. All touches go to one gesture detector. Assigning player moves the
 * video surface to the new player. ControlView keeps the time bar matched to the player's
 * duration, position and buffer, and listens for player events only after forceListen.
 */
package com.belvalia.belvalia.util.ui

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.media3.common.Player
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.LayoutBelvaliaPlayerViewBinding
import com.google.android.exoplayer2.ui.DefaultTimeBar

/**
 * The classroom's player view: the video surface of [player], a time bar, the fullscreen button and
 * the note icon (marked while the position is on a note's second) and the settings button; a
 * double tap on either side seeks back or forward, a single tap shows or hides the controls
 * (PlayerGestureListener).
 */
class BelvaliaPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val surfaceView = SurfaceView(context)
    val timeBar: DefaultTimeBar? = DefaultTimeBar(context)
    val noteIcon = ImageView(context)
    val fullscreenButton = ImageView(context)
    val settingsButton = ImageView(context)
    val controlView = ControlView()

    /**
     * Kotlin runs initializers in order, so this block runs before binding below is inflated; the
     * overlay is therefore added last and sits above all these views.
     */
    init {
        // Each button shows its art and says its word to a screen reader (and to a search by text).
        for ((button, art, word) in listOf(
            Triple(noteIcon, R.drawable.ic_player_note, R.string.classroom_note_add),
            Triple(fullscreenButton, R.drawable.ic_player_fullscreen, R.string.classroom_player_fullscreen),
            Triple(settingsButton, com.google.android.exoplayer2.ui.R.drawable.exo_styled_controls_settings, R.string.classroom_player_settings),
        )) {
            button.setImageResource(art)
            button.contentDescription = context.getString(word)
            // 12dp in pixels at the screen density, for example 36 at a density of 3.
            val pad = (12 * resources.displayMetrics.density).toInt()
            button.setPadding(pad, pad, pad, pad)
        }
        // The order of addView is the drawing order: the surface comes first, under the time bar
        // and buttons.
        addView(surfaceView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(timeBar, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        addView(noteIcon, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        addView(fullscreenButton, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        addView(settingsButton, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
    }

    /** The double-tap overlay (layout_belvalia_player_view), over the video. */
    val binding = LayoutBelvaliaPlayerViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val gestures = GestureDetector(context, PlayerGestureListener(this))

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event that reaches this view is claimed, including ACTION_DOWN, so the detector
        // keeps receiving the rest of the gesture and can tell a single tap from a double tap.
        // Children that handle a touch take it before this runs.
        gestures.onTouchEvent(event)
        return true
    }

    /** The player shown here; a new one takes the surface from the old one. */
    var player: Player? = null
        set(value) {
            // Setting the same player again does nothing, so its listener is not added twice.
            if (field === value) return
            // The old player lets go of the surface and the listener before the new player takes
            // them.
            field?.clearVideoSurfaceView(surfaceView)
            field?.removeListener(controlView)
            field = value
            value?.setVideoSurfaceView(surfaceView)
            // The listener is added only once forceListen has been called; before that, the time
            // bar is updated only here.
            if (controlView.listening) value?.addListener(controlView)
            controlView.update()
        }

    fun setMarked(marked: Boolean) {
        noteIcon.isActivated = marked
    }

    /** Keeps the time bar in step with the player. */
    inner class ControlView : Player.Listener {
        /**
         * Becomes true only through forceListen and never goes back to false.
         */
        var listening = false

        /** Whether the time bar and buttons show. */
        var isVisible: Boolean
            get() = settingsButton.isVisible
            set(value) = listOf(timeBar, noteIcon, fullscreenButton, settingsButton).forEach { it?.isVisible = value }

        /** Follows the player's events even while the controls are hidden. */
        fun forceListen() {
            if (!listening) {
                listening = true
                player?.addListener(this)
            }
            // Called even when already listening, so the time bar is brought up to date at once.
            update()
        }

        override fun onEvents(player: Player, events: Player.Events) = update()

        fun update() {
            val p = player ?: return
            // Duration is negative while the player does not know it yet, and coerceAtLeast turns
            // that into 0.
            timeBar?.setDuration(p.duration.coerceAtLeast(0L))
            timeBar?.setPosition(p.currentPosition)
            timeBar?.setBufferedPosition(p.bufferedPosition)
        }
    }
}
