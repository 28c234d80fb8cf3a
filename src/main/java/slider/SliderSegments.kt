/*
 * Renders a row of square segments whose fill shows a fractional value, and lets touches choose a
 * new whole-step value. SegmentedBar stores its measured size in state and copies the value into a
 * FloatRef that it shares with ThumbTouchListener. It then lays out one Segment per step with that
 * segment's filled fraction. Each Segment clips a square box to segmentShape and hands drawing to
 * SliderTrackContent, which paints through BorderDrawer.
 */
package slider

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.belvalia.belvalia.R
import kotlin.jvm.internal.Ref

/** Slider component with segmented track rendering. */
object SliderSegments {
    /**
     * Shared by every Segment; the shape builds its outline through segmentPath.
     */
    val segmentShape: Shape = GenericShape(SegmentShapeLambda())

    val segmentPath: (Float) -> Path = ::buildSegmentPath

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun SegmentedBar(
            modifier: Modifier,
            value: Float,
            steps: Int = 5,
            segmentGap: Dp = 1.dp,
            disabled: Boolean = true,
            fillColor: Color = colorResource(2131099807),
            onValueChange: (Float) -> Unit = {}
    ) {
        // Remembered across recompositions, so the touch listener reads the latest measured width
        // through this same state.
        val sizeState = remember { mutableStateOf(Size.Zero) }
        // Not remembered, so each recomposition creates a fresh holder seeded with value. A press
        // writes the tapped step here, and a release reports that step.
        val valueHolder = Ref.FloatRef()
        valueHolder.element = value

        Row(
                modifier = modifier
                        .onSizeChanged { sizeState.value = it.toSize() }
                        .pointerInteropFilter(
                                onTouchEvent = ThumbTouchListener(
                                        disabled,
                                        steps,
                                        segmentGap.value,
                                        valueHolder,
                                        onValueChange,
                                        sizeState,
                                ),
                        ),
        ) {
            // Segments are numbered from 1 to steps, so segment i stands for the values from i-1
            // up to i.
            for (i in 1..steps) {
                val current = valueHolder.element
                val index = i.toFloat()
                // Part of segment i covered by the current value
                val progress = when {
                    current > index -> 1f
                    // For a value of 2.5, segment 3 gets 3 % 2.5 = 0.5, which is below 1, so its
                    // progress is 2.5 - 2 = 0.5. A value of 3 at i = 3 leaves a remainder of 0,
                    // which gives full progress of 1.
                    index % current < 1f -> current - (index - 1f)
                    else -> 0f
                }
                // The first segment gets no start gap and the last gets no end gap. Each inner
                // boundary therefore holds two gaps, one from each neighbour.
                Segment(
                        progress = progress,
                        modifier = Modifier.padding(
                                start = if (i > 1) segmentGap else 0.dp,
                                end = if (i < steps) segmentGap else 0.dp,
                        ),
                        fillColor = fillColor,
                )
            }
        }
    }

    @Composable
    fun Segment(
            progress: Float,
            modifier: Modifier,
            fillColor: Color,
            trackColor: Color = colorResource(R.color.divider_light)
    ) {
        // fillMaxHeight together with an aspect ratio of 1 makes each segment a square as tall as
        // the row, which matches the square clip path.
        BoxWithConstraints(
                modifier = modifier.fillMaxHeight().aspectRatio(1f).clip(segmentShape),
        ) {
            // The content object is called as a composable with this BoxWithConstraints scope, so
            // it can size its canvas from maxWidth.
            SliderTrackContent(trackColor, progress, fillColor)(this)
        }
    }
}

/** The segment's path: a square as wide as it is tall (the segment is square). */
private fun buildSegmentPath(height: Float): Path = Path().apply { addRect(Rect(0f, 0f, height, height)) }
