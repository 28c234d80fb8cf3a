/*
 * Renders one of three Compose contents inside a SwipeScope, chosen by kind: a comment item with a
 * resource label, an icon button with theme colors, or styled text whose color depends on flag.
 * content is untyped and cast per branch, so it must be a () -> Unit for kinds 0 and 1 and a
 * String otherwise, or the cast throws. Each branch first checks the change flags and skips to the
 * group end when the composer allows it.
 */
package login

import app.ui.screens2.ButtonStyle
import app.ui.screens2.TextComposable
import app.ui3.UiHelpers

import buttons.AppButtons

import commentitems.CommentItemRenderer

import app.navigation.ComposeLambdas

import layout.SwipeScope

import theme.getColorFromTheme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

class ComposableContent : Function3<SwipeScope, Composer?, Int, Unit> {
    val content: Any?
    val flag: Boolean
    val kind: Int

    constructor(content: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        this.flag = flag
        this.content = content
    }

    /**
     * Pins kind to 1, so a lambda passed here always reaches the icon button branch.
     */
    constructor(content: () -> Unit, flag: Boolean) {
        this.kind = 1
        this.content = content
        this.flag = flag
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: SwipeScope,
        p2: Composer?,
        p3: Int,
    ) {
        when (kind) {
            0 -> {
                // Skip when the composer reports that nothing changed
                if ((p3 and 17) == 16 && (p2 as ComposerImpl).isSkipping()) {
                    (p2 as ComposerImpl).skipToGroupEnd()
                } else {
                    // flag and the content callback are passed through unchanged alongside the
                    // resolved label string.
                    CommentItemRenderer.render(
                        CommentItemRenderer.stringResource(p2, 2132017429),
                        flag,
                        content as () -> Unit,
                        p2,
                        0
                    )
                }
            }
            1 -> {
                // (p3 and 17) == 16 requires bit 16 set and bit 1 clear: p3 = 16 may skip when the
                // composer is skipping, while p3 = 17 or p3 = 0 always renders.
                if ((p3 and 17) == 16 && (p2 as ComposerImpl).isSkipping()) {
                    (p2 as ComposerImpl).skipToGroupEnd()
                } else {
                    val defaultPadding = ButtonStyle.defaultPadding
                    // The button colors come from a themed color resource resolved through the
                    // current composer.
                    val colors = ButtonStyle.colors(getColorFromTheme(p2, 2131100548), 0L, p2, 5)
                    val iconContent = ComposeLambdas.iconContent
                    AppButtons.iconButton(
                        content as () -> Unit,
                        null,
                        flag,
                        null,
                        null,
                        colors,
                        null,
                        iconContent,
                        p2,
                        805306368,
                        378
                    )
                }
            }
            else -> {
                if ((p3 and 17) == 16 && (p2 as ComposerImpl).isSkipping()) {
                    (p2 as ComposerImpl).skipToGroupEnd()
                } else {
                    val textSize = UiHelpers.intToPackedLong(20)
                    // flag picks one of two theme colors for the text.
                    val textColor = getColorFromTheme(p2, if (flag) 2131100556 else 2131100619)
                    TextComposable.styledText(
                        content as String,
                        null,
                        textColor,
                        textSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        p2,
                        3072,
                        0,
                        131058
                    )
                }
            }
        }
    }
}
