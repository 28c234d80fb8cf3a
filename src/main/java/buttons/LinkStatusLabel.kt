/*
 * Picks one of two string resources by the linked flag and renders it as a plain Material Text in
 * the default text style.
 */
package buttons

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belvalia.belvalia.R

/** The label of a sign-in method's link button: unlink when it is linked, link when it is not. */
@Composable
fun LinkStatusLabel(linked: Boolean) {
    Text(text = stringResource(if (linked) R.string.account_settings_unlink else R.string.account_settings_link))
}
