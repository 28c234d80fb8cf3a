/*
 * Circular orange floating action button with an upward arrow, meant to sit inside an
 * animated-visibility block; clicks are forwarded unchanged to the caller.
 */
package app.classroom

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.belvalia.belvalia.R

@Composable
fun AnimatedVisibilityScope.FloatingButtonContent(
    onClick: () -> Unit
) {
    FloatingActionButton(
        onClick = onClick,
        shape = CircleShape,
        backgroundColor = colorResource(R.color.hh_orange_100),
    ) {
        // With a null content description, accessibility services get no label for this button.
        Icon(imageVector = Icons.Filled.KeyboardArrowUp, contentDescription = null)
    }
}
