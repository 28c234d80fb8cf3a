/*
 * Turns double taps on the player into seeks and single taps into toggling the control view. A
 * double tap is tested against the overlay's two path shapes, clipped to the overlay's size: the
 * start-side shape rewinds and the mirrored shape goes forward. When a seek applies, the overlay
 * animation restarts at the tap point with the matching shape, but no seek is issued once playback
 * has ended.
 */
package com.belvalia.belvalia.util.ui

import android.graphics.Rect
import android.graphics.Region
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.media3.common.Player

class PlayerGestureListener(private val playerView: BelvaliaPlayerView): GestureDetector.SimpleOnGestureListener() {
	override fun onDoubleTap(e: MotionEvent): Boolean {
		playerView.player?.let {
			val currentPosition = it.currentPosition
			val duration = it.duration

			with(playerView) {
				val doubleTapView = binding.doubleTapView

				// setPath fills the region with the path's shape, so hits are tested against the
				// shape itself, not its bounding box.
				val startSidePath = Region()
				startSidePath.setPath(
					doubleTapView.basePath,
					Region(Rect(0, 0, doubleTapView.viewWidth, doubleTapView.viewHeight))
				)
				val endSidePath = Region()
				endSidePath.setPath(
					doubleTapView.mirroredPath,
					Region(Rect(0, 0, doubleTapView.viewWidth, doubleTapView.viewHeight))
				)

				// If both shapes contain the point, the start side wins because it is checked
				// first.
				val tappedStartSide = startSidePath.contains(e.x.toInt(), e.y.toInt())
				val tappedEndSide = endSidePath.contains(e.x.toInt(), e.y.toInt())
				// No need to handle taps outside the allowed regions
				val rewind = when {
					tappedStartSide -> true
					tappedEndSide -> false
					else -> null
				} ?: return super.onDoubleTap(e)
				// Only seek when more than 15 seconds remain in that direction
				if (!rewind || currentPosition > 15000L) {
					if (rewind || currentPosition < duration - 15000L) {
						// Cancelling first lets rapid repeated taps restart the animation from its
						// beginning.
						doubleTapView.animator.cancel()
						doubleTapView.tapX = e.x
						doubleTapView.tapY = e.y
						doubleTapView.activePath = when (rewind) {
							true -> doubleTapView.basePath
							false -> doubleTapView.mirroredPath
						}
						doubleTapView.animator.start()
						// The seek steps are the player's (15 s, MainComponent).
						if (it.playbackState != Player.STATE_ENDED) {
							if (rewind) {
								it.seekBack()
							} else {
								it.seekForward()
							}
						}
					}
				}
			}
		}

		return super.onDoubleTap(e)
	}

	override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
		with(playerView) {
			controlView.isVisible = !controlView.isVisible
		}

		return super.onSingleTapConfirmed(e)
	}
}
