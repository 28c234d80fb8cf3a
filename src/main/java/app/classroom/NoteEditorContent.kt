/*
 * Lays out a module row: an icon, a title with a subtitle below it and, when hasAction is set, a
 * tappable action box at the end that calls onAction with the given module and state.
 */
package app.classroom

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

@Composable
internal fun NoteEditorContent(
    textStyle: TextStyle,
    icon: Painter,
    hasAction: Boolean,
    title: String,
    subtitle: String,
    onAction: (CourseModule, ModuleState) -> Unit,
    module: CourseModule,
    state: ModuleState,
    showLoading: Boolean,
    isLoading: Boolean,
    showState: Boolean,
) {
    ConstraintLayout {
        val (iconRef, placeholderRef, titleRef, subtitleRef, actionRef) = createRefs()

        // Empty text in the title style, used as the icon's vertical anchor.
        Text(
            text = "",
            modifier = Modifier.constrainAs(placeholderRef) {
                top.linkTo(titleRef.top)
                start.linkTo(parent.start)
            },
            style = textStyle,
        )
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .constrainAs(iconRef) {
                    // Linking both top and bottom to the placeholder centres the icon on the first
                    // title line rather than on the whole title and subtitle block.
                    top.linkTo(placeholderRef.top)
                    bottom.linkTo(placeholderRef.bottom)
                    start.linkTo(parent.start)
                }
                .padding(16.dp),
            tint = colorResource(id = 2131100633),
        )
        Text(
            text = title,
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top)
                start.linkTo(iconRef.end)
                // actionRef is linked only when hasAction is true, which is the same case in which
                // the action Box is constrained to it.
                end.linkTo(if (hasAction) actionRef.start else parent.end)
                // The title fills the span between the icon and the action or parent end, so a
                // long title wraps instead of overlapping the action.
                width = Dimension.fillToConstraints
            },
            style = textStyle,
        )
        Text(
            text = subtitle,
            modifier = Modifier.constrainAs(subtitleRef) {
                // The subtitle sits directly below the title and uses the same horizontal span.
                top.linkTo(titleRef.bottom)
                start.linkTo(iconRef.end)
                end.linkTo(if (hasAction) actionRef.start else parent.end)
                width = Dimension.fillToConstraints
            },
            style = MaterialTheme.typography.secondaryStyle()
                .copy(color = colorResource(id = 2131100621)),
        )
        if (hasAction) {
            Box(
                modifier = Modifier
                    .constrainAs(actionRef) {
                        top.linkTo(titleRef.top)
                        end.linkTo(parent.end)
                    }
                    .padding(dimensionResource(id = 2131165285))
                    .noRippleClickable { onAction(module, state) },
                contentAlignment = Alignment.Center,
            ) {
                // The loading indicator and the state icon are independent, so both can be drawn,
                // stacked in the centre of the box.
                if (showLoading) {
                    LoadingIndicator(isLoading = isLoading, progress = 0f)
                }
                if (showState) {
                    // The safe cast passes null when state is not an ActiveModuleState.
                    ModuleStateIcon(state = state as? ActiveModuleState)
                }
            }
        }
    }
}
