/*
 * A single shared function that composites the 0.3-alpha black scrim over a given color; when that
 * color is opaque, the result is opaque too.
 */
package app.ui.systembars

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import kotlin.jvm.internal.Lambda

class ScrimBlendLambda(arity: Int) : Lambda<Color>(arity), (Color) -> Color {
    override fun invoke(color: Color): Color = scrimColor.compositeOver(color)

    companion object {
        @JvmField
        val INSTANCE = ScrimBlendLambda(1)
    }
}
