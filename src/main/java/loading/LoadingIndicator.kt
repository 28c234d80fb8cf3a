/*
 * A single composable that covers an area with a colour and shows a centred progress spinner.
 */
package loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A spinner of the given size centred over a background that hides what it covers. */
@Composable
fun LoadingIndicator(modifier: Modifier, size: Dp, backgroundColor: Color, strokeWidth: Dp) {
    // The background is applied to the caller's modifier, so it fills exactly the area that
    // modifier sizes. The spinner is the Box's child, so it draws on top of that background.
    Box(modifier.background(backgroundColor), contentAlignment = Alignment.Center) {
        // The spinner's size and stroke come from the caller, independent of the covered area.
        CircularProgressIndicator(Modifier.size(size), strokeWidth = strokeWidth)
    }
}
