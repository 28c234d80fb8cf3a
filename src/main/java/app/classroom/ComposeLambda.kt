/*
 * Packs several composable bodies into one Function2<Composer, Int, Unit> whose untyped fields are
 * cast according to kind each time it is invoked. Kind 0 lays out an icon, a title, an empty
 * subtitle and a transparent click overlay inside a ConstraintLayoutScope, and calls onDone when
 * the scope's helpers hash changes during that pass. Kinds 1 and 2 hand their fields, together
 * with the composer, to AppTheme and Popup. The fields must hold the types that the chosen branch
 * casts to, or invoke throws ClassCastException.
 */
package app.classroom

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import theme.appTextStyle
import app.ui.screens2.AppTheme

/**
 * Every field is typed Any? and takes its meaning from kind. In kinds 1 and 2, titleRes and
 * colorRes are not resource ids but integers passed on as the callee's trailing arguments. The
 * secondary constructor takes content before extra, stores them swapped into the primary order,
 * and always sets kind 0.
 */
class ComposeLambda(
    val target: Any?,
    val onDone: Any?,
    val extra: Any?,
    val content: Any?,
    val titleRes: Int,
    val colorRes: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    // kind 0: constraint layout row with an icon, a title and a clickable overlay;
    // kind 1: recomposition of the theme wrapper; kind 2: recomposition of a popup.
    constructor(
        target: ConstraintLayoutScope,
        onDone: () -> Unit,
        content: String,
        extra: () -> Unit,
        titleRes: Int,
        colorRes: Int,
    ) : this(target, onDone, extra, content, titleRes, colorRes, 0)

    /**
     * The changed parameter is never read in any branch; kinds 1 and 2 forward the composer
     * explicitly.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val scope = target as ConstraintLayoutScope
                // The hash is captured before reset so the comparison after the children are
                // declared can tell whether this pass changed the constraint helpers.
                val helpersHashCode = scope.helpersHashCode
                scope.reset()
                with(scope) {
                    // Destructuring order matters: the second ref goes to the subtitle and the
                    // third to the title, matching the constrainAs calls below.
                    val (iconRef, subtitleRef, titleRef, clickAreaRef) = createRefs()
                    Box(
                        modifier = Modifier
                            .size(20.dp)
                            .background(colorResource(2131100627), RoundedCornerShape(4.dp))
                            .padding(4.dp)
                            .constrainAs(iconRef) {
                                // The icon is pinned to the parent's top-start corner, and every
                                // other element is anchored relative to it.
                                start.linkTo(parent.start)
                                top.linkTo(parent.top)
                            },
                    ) {
                        Icon(
                            painter = painterResource(titleRes),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            tint = colorResource(colorRes),
                        )
                    }
                    // Linking both top and bottom to the icon centres the title vertically on the
                    // 20dp icon box.
                    Text(
                        text = content as String,
                        modifier = Modifier.constrainAs(titleRef) {
                            start.linkTo(iconRef.end)
                            top.linkTo(iconRef.top)
                            bottom.linkTo(iconRef.bottom)
                        },
                        style = appTextStyle(MaterialTheme.typography).copy(
                            color = colorResource(2131100615),
                            fontWeight = FontWeight.Medium,
                        ),
                    )
                    // The subtitle sits below the title, starts at the title's start edge, and
                    // always shows an empty string.
                    Text(
                        text = "",
                        modifier = Modifier.constrainAs(subtitleRef) {
                            start.linkTo(titleRef.start)
                            top.linkTo(titleRef.bottom)
                        },
                        style = appTextStyle(MaterialTheme.typography).copy(
                            fontWeight = FontWeight.Medium,
                        ),
                    )
                    // In kind 0, extra carries the click handler, which the secondary constructor
                    // receives as its fourth argument.
                    val onClick = extra as () -> Unit
                    // Transparent overlay spanning icon and title that handles the click
                    Box(
                        modifier = Modifier
                            .constrainAs(clickAreaRef) {
                                start.linkTo(iconRef.start)
                                end.linkTo(titleRef.end)
                                top.linkTo(iconRef.top)
                                bottom.linkTo(iconRef.bottom)
                                // With fillToConstraints, the overlay stretches between its linked
                                // anchors, so it spans from the icon's start to the title's end at
                                // the icon's height, and a tap anywhere on that row triggers
                                // onClick.
                                width = Dimension.fillToConstraints
                                height = Dimension.fillToConstraints
                            }
                            .clickable { onClick() },
                    ) {}
                }
                // onDone runs only when the layout pass altered the helpers hash; an unchanged
                // hash skips it.
                if (scope.helpersHashCode != helpersHashCode) {
                    (onDone as () -> Unit)()
                }
            }

            1 -> {
                // Kind 1 expects target, onDone, extra and content to be a ColorScheme,
                // Typography, Shapes and a composable lambda, in that order.
                val scheme = target as ColorScheme
                AppTheme(
                    scheme,
                    onDone as Typography,
                    extra as Shapes,
                    content as Function2<Composer, Int, Unit>,
                    composer,
                    updateChangedFlags(titleRes or 0x1),
                    colorRes,
                )
            }

            else -> {
                // Kind 2 expects a position provider, a dismiss callback, popup properties and a
                // ComposableLambda, in that order.
                Popup(
                    target as PopupPositionProvider,
                    onDone as () -> Unit,
                    extra as PopupProperties,
                    content as ComposableLambda,
                    composer,
                    updateChangedFlags(titleRes or 0x1),
                    colorRes,
                )
            }
        }
    }
}
