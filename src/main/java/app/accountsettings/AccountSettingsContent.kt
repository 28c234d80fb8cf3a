/*
 * Lays out one account settings row inside a ConstraintLayout. The title is placed at a fixed
 * offset from the parent, and the caller's content row sits beneath it. A circular outline is
 * centred on that row, and a clickable background, rounded only at its end, sits beside the
 * outline. A loading indicator, an icon, two labels and an action text are composed only when
 * their flags are set, and each is anchored to the title, the outline or the background. Clicks on
 * the background or the action run their own callback first and then afterClick.
 */
package app.accountsettings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import components.LoadingIndicator
import theme.primaryTextStyle
import theme.secondaryTextStyle

@Composable
fun AccountSettingsContent(
    showAction: Boolean,
    borderColor: Color,
    backgroundColor: Color,
    enabled: Boolean,
    onClick: () -> Unit,
    afterClick: () -> Unit,
    titleAlpha: Float,
    textColor: Color,
    title: String,
    showLoading: Boolean,
    showIcon: Boolean,
    onIconClick: (Boolean) -> Unit,
    icon: Painter,
    iconTint: Color,
    showFirstLabel: Boolean,
    showSecondLabel: Boolean,
    onActionClick: () -> Unit,
    trailingContent: @Composable () -> Unit
) {
    ConstraintLayout {
        // All nine references are created on every composition, even for elements whose flag keeps
        // them out, because other constraints name them either way.
        val (borderRef, backgroundRef, titleRef, loadingRef, contentRef, iconRef, firstLabelRef, secondLabelRef, actionRef) =
            createRefs()

        Row(modifier = Modifier.constrainAs(contentRef) {
            top.linkTo(titleRef.bottom)
            start.linkTo(titleRef.start)
            // When showAction is true, the row's end is tied to the icon's start; otherwise it is
            // tied to the background's end.
            end.linkTo(if (showAction) iconRef.start else backgroundRef.end)
        }) {
            trailingContent()
        }

        // Circular outline drawn around the content row
        Box(modifier = Modifier
            .border(1.dp, borderColor, CircleShape)
            .constrainAs(borderRef) {
                // This box has no size and no children, so only its position follows the content
                // row's centre.
                centerTo(contentRef)
            }) {}

        // Background rounded only on its end side
        Box(modifier = Modifier
            .clip(RoundedCornerShape(topStartPercent = 0, topEndPercent = 50, bottomEndPercent = 50, bottomStartPercent = 0))
            .background(backgroundColor)
            .constrainAs(backgroundRef) {
                // The background starts where the outline ends and lines up its top with the
                // title's top.
                start.linkTo(borderRef.end)
                top.linkTo(titleRef.top)
            }
            .clickable(enabled = enabled) {
                // The handler runs before afterClick. When enabled is false, clickable ignores
                // taps, so neither callback runs.
                onClick()
                afterClick()
            }) {}

        // The title takes its constraints from the shared ConstraintLayoutBlock object rather than
        // an inline lambda.
        Text(
            text = title,
            modifier = Modifier
                .constrainAs(titleRef, ConstraintLayoutBlock)
                .alpha(titleAlpha),
            style = MaterialTheme.typography.primaryTextStyle.copy(color = textColor)
        )

        // The indicator sits just after the title's end and is centred vertically on the title.
        if (showLoading) {
            LoadingIndicator(
                modifier = Modifier.constrainAs(loadingRef) {
                    centerVerticallyTo(titleRef)
                    start.linkTo(titleRef.end)
                },
                size = 24,
                strokeWidth = 2,
                color = colorResource(2131100617)
            )
        }

        if (showIcon) {
            // Size comes before padding, so a 20dp glyph sits inside a 28dp box. Clickable comes
            // after padding, so only that inner 20dp responds to taps.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .padding(4.dp)
                    .constrainAs(iconRef) {
                        top.linkTo(backgroundRef.bottom)
                        end.linkTo(borderRef.end)
                    }
                    .clickable { onIconClick(true) },
                tint = iconTint
            )
        }

        // Both labels use the same anchor, below the outline and aligned with its start, so
        // showing both places them at the same spot.
        if (showFirstLabel) {
            Text(
                text = stringResource(2132017184),
                modifier = Modifier.constrainAs(firstLabelRef) {
                    top.linkTo(borderRef.bottom)
                    start.linkTo(borderRef.start)
                },
                style = MaterialTheme.typography.secondaryTextStyle.copy(color = colorResource(2131099808))
            )
        }

        if (showSecondLabel) {
            Text(
                text = stringResource(2132017408),
                modifier = Modifier.constrainAs(secondLabelRef) {
                    top.linkTo(borderRef.bottom)
                    start.linkTo(borderRef.start)
                },
                style = MaterialTheme.typography.secondaryTextStyle.copy(color = colorResource(2131099804))
            )
        }

        // The action is aligned to the outline's end, just below it. Clickable comes before
        // padding, so the 8dp padding counts as part of the tap area.
        if (showAction) {
            Text(
                text = stringResource(2132017205),
                modifier = Modifier
                    .constrainAs(actionRef) {
                        top.linkTo(borderRef.bottom)
                        end.linkTo(borderRef.end)
                    }
                    .clickable {
                        // As with the background, the action's own callback runs first and
                        // afterClick second.
                        onActionClick()
                        afterClick()
                    }
                    .padding(8.dp),
                style = MaterialTheme.typography.secondaryTextStyle.copy(
                    color = colorResource(2131100621),
                    textAlign = TextAlign.End
                )
            )
        }
    }
}

/**
 * This function object fills a ConstrainScope by pinning its start 8dp from the parent's start and
 * its top 24dp from the parent's top.
 */
object ConstraintLayoutBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, 8.dp)
        scope.top.linkTo(scope.parent.top, 24.dp)
    }
}
