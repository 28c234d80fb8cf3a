/*
 * Draws the label of one sort option as a menu item. kind selects the string resource and the
 * SortOrder to compare against. The text colour is one of two theme colours, chosen by whether
 * that option is the current sortOrder. Every branch takes the same steps: resolve the text, read
 * the typography through the composer, build menuItemStyle, then call U.h4_2.b. Only the resource
 * ids and the compared SortOrder differ between branches.
 */
package app.zentenia

import app.api.SortOrder
import theme.getColorFromTheme
import comment.CommentItemRenderer
import androidx.compose.runtime.Composer
import e0.ComposerImpl
import H.RowScope
import theme.TextStyleFactory

internal class DropdownItemLambda(
  private val sortOrder: SortOrder,
  private val kind: Int
) : Function3<RowScope, Composer, Int, Unit> {
  override operator fun invoke(
    rowScope: RowScope,
    composer: Composer,
    changed: Int
  ) {
    // Kind 0 is Default and kind 1 is ViewTime. Every other value, not only 2, falls into the
    // PaidTime branch.
    val kind = kind
    if (kind == 0) {
      if ((changed and 17) != 16 || !(composer as ComposerImpl).x()) {
        val stringRes = 2132018405
        val text = CommentItemRenderer.stringResource(composer, stringRes)
        val typographyLocal = U.k4_2.b
        val typography = (composer as ComposerImpl).k(typographyLocal) as U.j4_2
        val style = TextStyleFactory.menuItemStyle(typography, composer)
        // Colour 2131100615 is used when sortOrder is the same instance as SortOrder.Default, and
        // 2131100618 otherwise. For example, with PaidTime selected this item gets 2131100618.
        U.h4_2.b(text, null,
            getColorFromTheme(composer,
                if (sortOrder === SortOrder.Default) 2131100615 else 2131100618),
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
      } else {
        (composer as ComposerImpl).L()
      }
    } else if (kind != 1) {
      // Reached for any kind except 0 and 1, for example kind 2 or -1.
      if ((changed and 17) != 16 || !(composer as ComposerImpl).x()) {
        val stringRes = 2132018406
        val text = CommentItemRenderer.stringResource(composer, stringRes)
        val typographyLocal = U.k4_2.b
        val typography = (composer as ComposerImpl).k(typographyLocal) as U.j4_2
        val style = TextStyleFactory.menuItemStyle(typography, composer)
        U.h4_2.b(text, null,
            getColorFromTheme(composer,
                if (sortOrder === SortOrder.PaidTime) 2131100615 else 2131100618),
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
      } else {
        (composer as ComposerImpl).L()
      }
    } else {
      // Only kind 1 reaches this branch.
      if ((changed and 17) != 16 || !(composer as ComposerImpl).x()) {
        val stringRes = 2132018407
        val text = CommentItemRenderer.stringResource(composer, stringRes)
        val typographyLocal = U.k4_2.b
        val typography = (composer as ComposerImpl).k(typographyLocal) as U.j4_2
        val style = TextStyleFactory.menuItemStyle(typography, composer)
        U.h4_2.b(text, null,
            getColorFromTheme(composer,
                if (sortOrder === SortOrder.ViewTime) 2131100615 else 2131100618),
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
      } else {
        (composer as ComposerImpl).L()
      }
    }
  }
}
