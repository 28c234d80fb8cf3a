/*
 * Wraps Material 3 pieces used across the account screens. string forwards to stringResource, so
 * it must run inside composition. Title puts the title text into a TopAppBar with the caller's
 * navigation icon.
 */
package app.compose.util

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Small composables the account screens share: a page title bar and string lookup. */
object ComposeHelpers {
    @Composable
    fun string(id: Int): String = stringResource(id)

    /** A top bar with the page title and its navigation icon. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Title(title: String, navigationIcon: @Composable () -> Unit) {
        TopAppBar(title = { Text(title) }, navigationIcon = navigationIcon)
    }
}
