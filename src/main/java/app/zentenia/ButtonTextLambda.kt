/*
 * Row content lambda that resolves the string for stringResId and draws it through U.h4_2.b with a
 * style derived from the theme's button label style.
 */
package app.zentenia

import comment.CommentItemRenderer
import androidx.compose.runtime.Composer
import e0.ComposerImpl
import H.RowScope
import theme.TextStyleFactory
import Z0.TextStyle

internal class ButtonTextLambda(
  private val stringResId: Int
) : Function3<RowScope, Composer, Int, Unit> {
  override operator fun invoke(
    rowScope: RowScope,
    composer: Composer,
    changed: Int
  ) {
    if ((changed and 17) != 16 || !(composer as ComposerImpl).x()) {
      val text = CommentItemRenderer.stringResource(composer, stringResId)
      val typographyLocal = U.k4_2.b
      // The style is TextStyle.a applied to buttonLabelStyle, which is built from the typography
      // read with k(U.k4_2.b). I1.h_2.J(16) is passed in one of its argument slots.
      U.h4_2.b(text, null, 0L, 0L, null, null, null, 0L,
          null, null,
          0L, 0, false, 0, 0,
          null, TextStyle.a(TextStyleFactory.buttonLabelStyle((composer as ComposerImpl).k(typographyLocal) as U.j4_2,
          composer),
          0L, I1.h_2.J(16), null, null,
          0L, null, 0, 0L, null
          , null, 16777213), composer, 0, 0, 65534)
    } else {
      (composer as ComposerImpl).L()
    }
  }
}
