/*
 * Draws one segment's canvas as a square sized to the box's maximum width. The canvas paints
 * through a BorderDrawer that is built from the track color, the progress passed in as trackWidth,
 * and the fill color.
 */
package slider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Content of a single segment, drawn inside its BoxWithConstraints. */
class SliderTrackContent(
  val trackColor: Color,
  val trackWidth: Float,
  val fillColor: Color,
) {
  @Composable
  operator fun invoke(scope: BoxWithConstraintsScope) {
    // Keyed on all three inputs, so the drawer is rebuilt only when a color or the progress
    // changes.
    val borderDrawer = remember(trackColor, trackWidth, fillColor) {
      BorderDrawer(
          containerColor = trackColor,
          borderWidth = trackWidth,
          borderColor = fillColor,
      )
    }
    Canvas(
        modifier = Modifier.size(scope.maxWidth),
        onDraw = borderDrawer,
    )
  }
}
