/*
 * Holds reusable composable lambdas for list and button slots: a list item that shows a ListFooter
 * with 0L, and two RowScope text labels, each pairing a string resource with a color resource by
 * raw id.
 */
package app.zentenia

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.components.ListFooter

object ItemContentLambda {
  val listItemContent: @Composable LazyItemScope.() -> Unit = {
    ListFooter(0L)
  }

  val textButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = 2132018402),
      color = colorResource(id = 2131100548),
    )
  }

  val alternateTextButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = 2132017553),
      color = colorResource(id = 2131100621),
    )
  }
}
