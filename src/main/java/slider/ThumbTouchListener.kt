/*
 * Turns a touch on the segmented bar into a whole-step value. A press works out the step from the
 * touch x and the measured track width and stores it in the shared FloatRef. A release passes the
 * stored value to onValueChange. While the listener is enabled, every event is consumed.
 */
package slider

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/** Maps touches on the segmented bar to a step value. */
class ThumbTouchListener(
        val disabled: Boolean,
        val steps: Int,
        val thumbRadius: Float,
        val valueHolder: Ref.FloatRef,
        val onValueChange: (Float) -> Unit,
        val densityState: MutableState<Size>
) : (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean {
        if (disabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val trackWidth = densityState.value.width
                val x = event.x
                // thumbRadius receives the segment gap; it is truncated to an integer before
                // doubling.
                val thumbW = thumbRadius.toInt() * 2
                val usable = trackWidth - thumbW * steps
                // With width 300, radius 1 and 5 steps, usable is 300 - 2 * 5 = 290. A press at x
                // = 120 gives 120 / 290 * 5, about 2.07, which rounds to step 2.
                val step = (if (x == 0f) 0f else x / usable * steps).roundToInt().toFloat()
                // A rounded step of 0, such as from a press at x = 0, is stored as 1.
                valueHolder.element = if (step == 0f) 1f else step
            }
            MotionEvent.ACTION_UP -> {
                onValueChange(valueHolder.element)
            }
        }
        return true
    }
}
