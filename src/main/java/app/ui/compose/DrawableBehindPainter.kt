/*
 * Draws an optional Android Drawable stretched over a Compose draw area: invoke casts its argument
 * to DrawScope, sets the drawable's bounds from the scope's width and height, and draws onto the
 * native canvas behind the draw context. Both mode branches run the same code, and a null drawable
 * draws nothing.
 */
package app.ui.compose

import android.graphics.drawable.Drawable
import drawing.DrawScope
import geometry.SizeOps
import graphics.CanvasAccess

class DrawableBehindPainter(
    val drawable: Drawable?,
    val mode: Int,
) : (Any) -> Unit
{
    override fun invoke(scope: Any) {
        when (mode) {
            0 -> {
                val drawScope = scope as DrawScope
                if (drawable != null) {
                    // Bounds are set again on every draw, so the drawable follows any size change.
                    // The float sizes are truncated by toInt, so a width of 99.7 becomes 99.
                    drawable.setBounds(
                        0,
                        0,
                        SizeOps.width(drawScope.size()).toInt(),
                        SizeOps.height(drawScope.size()).toInt(),
                    )
                    drawable.draw(CanvasAccess.nativeCanvas(drawScope.drawContext().canvas()))
                }
            }
            else -> {
                val drawScope = scope as DrawScope
                if (drawable != null) {
                    drawable.setBounds(
                        0,
                        0,
                        SizeOps.width(drawScope.size()).toInt(),
                        SizeOps.height(drawScope.size()).toInt(),
                    )
                    drawable.draw(CanvasAccess.nativeCanvas(drawScope.drawContext().canvas()))
                }
            }
        }
    }
}
