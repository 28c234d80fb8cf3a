/*
 * Holds composable content lambdas as shared singleton fields, so callers can pass the same
 * instances as slots. They cover a loading row for a lazy list, the labels of a button and of a
 * text button, and a snackbar slot that draws the given SnackbarData through AppSnackbar.
 */
package app.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.ui.loading.LoadingItem
import app.ui.snackbar.AppSnackbar
import theme.buttonTextStyle

internal object ComposableSlotLambda {
    @JvmField
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        LoadingItem(0L)
    }

    @JvmField
    val buttonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2132018442),
            style = MaterialTheme.typography.buttonTextStyle.copy(fontSize = 16.sp)
        )
    }

    @JvmField
    val textButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(2132018447))
    }

    @JvmField
    val slotLambda: @Composable (SnackbarData) -> Unit = {
        AppSnackbar(it, null)
    }
}
