/*
 * Opens the login dialog of the current navigation graph, passing the given deep link, if any, in
 * the bundle under KEY_AFTER_LOGIN_DEEPLINK; a null link sends no arguments, and navigation errors
 * are logged, not thrown.
 */
package app.navigation3

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.belvalia.belvalia.R
import com.belvalia.belvalia.ui.webview.BaseWebViewFragment

internal fun BaseWebViewFragment.navigateToLogin(raw: String?, nav: NavOptions?) {
    runCatching {
        val bundle = raw?.let { bundleOf("KEY_AFTER_LOGIN_DEEPLINK" to it) }
        findNavController().navigate(R.id.loginMainDialog, bundle, navOptions = nav)
    }.onFailure { timber.log.Timber.e(it) }
}
