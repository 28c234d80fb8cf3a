/*
 * Stacks a clickable title, a subtitle and a `ModuleItemDetails` block inside the caller's
 * ConstraintLayout scope. Only the title is pinned to the parent top; each later element's top
 * links to the bottom of the one above, so the whole column hangs from the title. Clicking the
 * title passes `item` to `onTitleClick`. `onAction` and `onSelect` go unchanged to
 * `ModuleItemDetails`.
 */
package app.classroom

import androidx.compose.foundation.clickable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayoutScope
import theme.subtitleStyle
import theme.titleStyle
import components.ModuleItemDetails
import course2.ModuleItem

class CourseHeaderContent(
    val columnScope: ConstraintLayoutScope,
    val onTitleClick: (ModuleItem) -> Unit,
    val item: ModuleItem,
    val title: String,
    val subtitle: String,
    val onAction: (Any?, Any?) -> Unit,
    val onSelect: (Any?) -> Unit,
) {
    @Composable
    operator fun invoke() {
        with(columnScope) {
            val (titleRef, subtitleRef, detailsRef) = createRefs()
            // Removing this top link would leave the subtitle and details without a fixed anchor,
            // because both chain from this title.
            Text(
                text = title,
                modifier = Modifier
                    .constrainAs(titleRef) { top.linkTo(parent.top) }
                    .clickable { onTitleClick(item) },
                style = MaterialTheme.typography.titleStyle().copy(
                    color = colorResource(2131100615),
                    fontWeight = FontWeight.SemiBold,
                ),
            )
            Text(
                text = subtitle,
                modifier = Modifier.constrainAs(subtitleRef) { top.linkTo(titleRef.bottom) },
                style = MaterialTheme.typography.subtitleStyle().copy(color = colorResource(2131100620)),
            )
            // The details receive the same `item` that the title click reports, so both stay tied
            // to one module item.
            ModuleItemDetails(
                Modifier.constrainAs(detailsRef) { top.linkTo(subtitleRef.bottom) },
                item,
                onAction,
                onSelect,
            )
        }
    }
}
