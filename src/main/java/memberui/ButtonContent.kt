/*
 * Supplies two fixed text labels for a row-scoped slot, each rendering one string resource in one
 * color resource through TextComposable. The kind chosen at construction picks the pair of
 * resources: 0 gets the first pair and any other value the second. Callers reach the labels
 * through the two shared instances in the companion object.
 */
package memberui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import billing.CoreUtils
import strings.CommentItemRenderer
import app.ui.screens2.TextComposable

/**
 * Implements the three-argument composable function type directly, so an instance can be passed
 * wherever RowScope content is expected.
 */
class ButtonContent(val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            // When the change flags and composer.skipping both permit it, the group is skipped and
            // the earlier text stays; otherwise the label is emitted again.
            0 -> if ((changed and 17) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Only the text and the color are supplied; every other argument is left at zero,
                // null or false.
                TextComposable(
                    CommentItemRenderer.stringResource(composer, 2132017568),
                    null,
                    CoreUtils.colorResource(composer, 2131099804),
                    0L,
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
                    composer,
                    0,
                    0,
                    131066
                )
            }
            else -> if ((changed and 17) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TextComposable(
                    CommentItemRenderer.stringResource(composer, 2132017553),
                    null,
                    CoreUtils.colorResource(composer, 2131100548),
                    0L,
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
                    composer,
                    0,
                    0,
                    131066
                )
            }
        }
    }

    /**
     * The instances keep no state between calls, so one object serves every use.
     */
    companion object {
        @JvmField
        val FIRST_LABEL = ButtonContent(0)

        @JvmField
        val SECOND_LABEL = ButtonContent(1)
    }
}
