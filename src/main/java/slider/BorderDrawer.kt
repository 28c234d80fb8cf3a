/*
 * Paints one segment: first a background rectangle in the container color, then a fill rectangle
 * whose width is borderWidth times the canvas width.
 */
package slider

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws a segment's background and, when the progress is positive, its filled part. */
class BorderDrawer(
  val containerColor: Color,
  val borderWidth: Float,
  val borderColor: Color,
) : (DrawScope) -> Unit {
  override fun invoke(scope: DrawScope) {
    // The rectangle starts 10% above and to the left and is 1.4 times the size. On a 100x100
    // canvas it spans from -10 to 130 on each axis, covering past every edge.
    scope.drawRect(
        brush = SolidColor(containerColor),
        topLeft = Offset(-(scope.size.width * 0.1f), -(scope.size.height * 0.1f)),
        size = Size(scope.size.width * 1.4f, scope.size.height * 1.4f),
    )

    // borderWidth acts as a width fraction here. On a 40-wide canvas, 0.5 fills 20 pixels, and the
    // fill is 1.1 times the height tall.
    if (borderWidth > 0f) {
      scope.drawRect(
          brush = SolidColor(borderColor),
          size = Size(scope.size.width * borderWidth, scope.size.height * 1.1f),
      )
    }
  }
}
