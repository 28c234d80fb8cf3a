/*
 * Builds the segment clip outline by adding the square path sized from the shape's height; the
 * width and the layout direction are not used.
 */
package slider

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

class SegmentShapeLambda : (Path, Size, LayoutDirection) -> Unit {
    override fun invoke(mod: Path, size: Size, layoutDirection: LayoutDirection) {
        mod.addPath(SliderSegments.segmentPath(size.height))
    }
}
