/*
 * Draws a banner inside a ConstraintLayout scope supplied by the caller. A tinted icon sits to the
 * left of a label, and a row below them holds an optional tinted image and a subtitle. Calling the
 * instance emits these composables, so it must run inside the ConstraintLayout that owns `scope`.
 * The icon is centred on an invisible placeholder whose top follows the label, so the icon moves
 * vertically with the label.
 */
package app.classroom

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import theme.labelStyle
import theme.titleStyle

class CourseBannerContent(
    val scope: ConstraintLayoutScope,
    val iconPainter: Painter,
    val textColor: Color,
    val textStyle: TextStyle,
    val label: String,
    val painter: Painter?,
    val subtitle: String,
    val titleColor: Color,
    val iconSizeRes: Int,
) {
    @Composable
    operator fun invoke() {
        with(scope) {
            // Four references are created, and each is bound by exactly one `constrainAs` below; a
            // reference bound twice or left unused would break the layout.
            val (iconRef, placeholderRef, labelRef, rowRef) = createRefs()
            // Invisible text that reserves the space the icon is placed on
            Text(
                "01",
                modifier = Modifier
                    .constrainAs(placeholderRef) { top.linkTo(labelRef.top) }
                    .alpha(0f),
                style = MaterialTheme.typography.titleStyle(),
            )
            // Centring on the placeholder gives the icon the vertical centre of a "01" line in
            // title style, measured from the label's top edge.
            Icon(
                iconPainter,
                contentDescription = null,
                modifier = Modifier.constrainAs(iconRef) { centerTo(placeholderRef) },
                tint = textColor,
            )
            // Only a horizontal link is set here, so the label's vertical position comes from the
            // layout's default placement, and the placeholder and icon follow it.
            Text(
                label,
                modifier = Modifier.constrainAs(labelRef) { start.linkTo(iconRef.end) },
                style = textStyle.copy(color = textColor),
            )
            // The row starts at the icon's left edge rather than the label's, so the subtitle line
            // is flush with the icon.
            Row(
                modifier = Modifier.constrainAs(rowRef) {
                    start.linkTo(iconRef.start)
                    top.linkTo(labelRef.bottom)
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 20dp box is always laid out, even when `painter` is null, so the subtitle
                // never shifts fully to the row's start.
                Box(Modifier.size(20.dp)) {
                    if (painter != null) {
                        Image(
                            painter,
                            contentDescription = null,
                            modifier = Modifier.width(20.dp),
                            colorFilter = ColorFilter.tint(colorResource(iconSizeRes)),
                        )
                    }
                }
                // The gap appears only with an image: the subtitle starts 28dp in (20 + 8) with an
                // image and 20dp in without one.
                if (painter != null) {
                    Spacer(Modifier.width(8.dp))
                }
                Text(
                    subtitle,
                    style = MaterialTheme.typography.labelStyle().copy(color = titleColor),
                )
            }
        }
    }
}
