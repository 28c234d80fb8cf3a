/*
 * One function object serves two roles picked by kind, and its untyped fields are cast differently
 * in each. Kind 0 builds the ContentTransform for a navigation transition. It keeps a per-entry
 * z-index in a map keyed by entry id and hands enter, exit and size animations to the three
 * supplied functions. Any other kind is a placement block. It places an anchor at the origin and a
 * popup above the anchor's right edge, then pulls the popup back inside limits read from four
 * MutableFloatState values.
 */
package app.ui.lazy

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.navigation.NavBackStackEntry
import app.ui.dimens.LayoutDimens
import app.ui.offsets.PopupOffsets
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

class ItemStateLambda(
    val itemsMap: Any?,
    val stateHolder: Any?,
    val positionFn: Any?,
    val sizeFn: Any?,
    val animationFn: Any?,
    val selectedItems: State<*>,
    val isDragging: MutableState<*>,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?): Any? = when (kind) {
        0 -> {
            val scope = item as AnimatedContentTransitionScope<NavBackStackEntry>
            val selected = selectedItems.value as List<*>
            if (selected.contains(scope.initialState)) {
                val map = itemsMap as MutableMap<String, Float>
                var elevation = 0f
                // The initial entry's stored z-index is the base; an entry seen for the first time
                // is recorded at 0.
                val stored = map[scope.initialState.id]
                if (stored != null) {
                    elevation = stored
                } else {
                    map[scope.initialState.id] = 0f
                }
                // Moving forward puts the target above the initial entry, otherwise below it
                if (scope.targetState.id != scope.initialState.id) {
                    if (!(stateHolder as TransitionNavigator).isPopping.value && !(isDragging.value as Boolean)) {
                        elevation += 1f
                    } else {
                        elevation -= 1f
                    }
                }
                // Example: with the initial entry at 2, going forward while not popping or
                // dragging stores 3 for the target, while a pop or drag stores 1. A transition
                // between entries with the same id keeps 2.
                map[scope.targetState.id] = elevation
                val enter = (positionFn as (Any?) -> EnterTransition)(scope)
                val exit = (sizeFn as (Any?) -> ExitTransition)(scope)
                val sizeTransform = (animationFn as (Any?) -> SizeTransform)(scope)
                ContentTransform(enter, exit, elevation, sizeTransform)
            } else {
                // Entries not in the selected list switch without animation, at z-index 0, with a
                // clipping size transform.
                ContentTransform(EnterTransition.None, ExitTransition.None, 0f, SizeTransform(true))
            }
        }
        else -> {
            val placementScope = item as Placeable.PlacementScope
            val placeable = itemsMap as Placeable
            val width = placeable.width
            val density = stateHolder as MeasureScope
            // The popup counts as wide when its measured width exceeds the width threshold in
            // pixels, and that picks the wide or narrow offsets.
            val wide = width > with(density) { LayoutDimens.widthThreshold.roundToPx() }
            val horizontal = if (wide) PopupOffsets.wideHorizontal else PopupOffsets.narrow
            val vertical = if (wide) PopupOffsets.wideVertical else PopupOffsets.narrow
            val anchor = positionFn as Placeable
            with(placementScope) {
                anchor.place(0, 0)
                // Popup sits above the anchor and is shifted back when it overflows the limits
                val x = anchor.width - with(density) { horizontal.roundToPx() }
                // The popup's bottom edge lands vertical pixels below the anchor's top; for
                // example, height 100 and offset 8 give y = -92.
                val y = with(density) { vertical.roundToPx() } + -placeable.height
                val top = (sizeFn as MutableFloatState).floatValue + y
                val right = (animationFn as MutableFloatState).floatValue + x + placeable.width
                // overflowX is the right limit held in selectedItems minus the popup's right edge,
                // shifted by the offset in animationFn. For example, a limit of 500 and a right
                // edge of 520 give -20, so x moves left by 20.
                val overflowX = (selectedItems as MutableFloatState).floatValue - right
                // overflowY is the popup's top, shifted by the offset in sizeFn, minus the top
                // limit in isDragging; a negative value means it pokes above that limit.
                val overflowY = top - (isDragging as MutableFloatState).floatValue
                // Each axis is corrected only when its overflow is negative; otherwise the
                // computed x or y is kept.
                placeable.place(
                    if (overflowX < 0f) x + overflowX.roundToInt() else x,
                    if (overflowY < 0f) y - overflowY.roundToInt() else y,
                )
            }
            Unit
        }
    }
}
