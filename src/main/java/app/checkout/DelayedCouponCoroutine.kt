package app.checkout

import androidx.compose.foundation.ScrollState

/**
 * Jumps to the given pixel position without animation and suspends until the scroll has finished.
 */
suspend fun DelayedCouponCoroutine(scrollState: ScrollState, position: Int) {
  scrollState.scrollTo(position)
}
