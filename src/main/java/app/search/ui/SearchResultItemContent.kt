/*
 * Lays out one search result row inside a ConstraintLayout scope. The row has a 20 dp image at the
 * start, a 20 dp tinted icon at the end, and a single-line ellipsized label between them. When
 * showBadge is set, a divider is added along the bottom. The class only carries the values; the
 * private function builds the layout and calls onChanged when the scope's helper hash changes
 * during the pass.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.belvalia.belvalia.R
import theme.appTypography
import theme.searchItemTextStyle

class SearchResultItemContent(
    val scope: ConstraintLayoutScope,
    val onChanged: () -> Unit,
    val imagePainter: Painter,
    val iconPainter: Painter,
    val tint: Color,
    val label: String,
    val showBadge: Boolean,
) : @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        SearchResultItemContentImpl(this)
    }
}

@Composable
private fun SearchResultItemContentImpl(content: SearchResultItemContent) {
    val scope = content.scope
    // The hash is read before reset so that the comparison at the end can tell whether this pass
    // changed the layout's helpers.
    val previousHelpersHashCode = scope.helpersHashCode
    scope.reset()
    with(scope) {
        val (image, textRef, icon, divider) = createRefs()

        Image(
            painter = content.imagePainter,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .constrainAs(image, ConstraintSetLambda.Start)
        )

        Icon(
            painter = content.iconPainter,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .constrainAs(icon, ConstraintSetLambda.End),
            tint = content.tint
        )

        Text(
            text = content.label,
            modifier = Modifier.constrainAs(textRef) {
                // The label is placed between the image's end and the icon's start and is centred
                // vertically in the parent.
                start.linkTo(image.end)
                end.linkTo(icon.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            color = colorResource(R.color.text_primary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = searchItemTextStyle(appTypography())
        )

        // When showBadge is false, the divider ref is still created but no composable is
        // constrained to it.
        if (content.showBadge) {
            Divider(
                modifier = Modifier.constrainAs(divider, ConstraintSetLambda.Bottom),
                color = colorResource(R.color.divider_light),
                thickness = 1.dp
            )
        }
    }
    // onChanged runs only when this pass produced different helpers from the previous one.
    if (scope.helpersHashCode != previousHelpersHashCode) {
        content.onChanged()
    }
}
