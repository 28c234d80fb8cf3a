/*
 * Draws a horizontal line across the full width of the canvas, as a function object that takes a
 * DrawScope.
 */
package app.core2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Draws a one-pixel-high line along the bottom edge of the drawn area.
class LineDrawer(private val color: Color) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val strokeWidth = 1.dp.toPx()
            // The stroke is centred on y. At density 2 with font scale 1, y is 2 px above the
            // bottom and the 2 px stroke covers 1 to 3 px above it.
            val y = size.height - 1.sp.toPx()
            val start = Offset(0f, y)
            val end = Offset(size.width, y)
            drawLine(color, start, end, strokeWidth)
        }
    }
}
