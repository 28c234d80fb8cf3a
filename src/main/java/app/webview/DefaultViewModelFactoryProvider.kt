/*
 * Supplies a ViewModelProvider.Factory on demand as a no-argument function, choosing between an
 * owner's factory and the fragment's.
 */
package app.webview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.belvalia.belvalia.ui.webview.BaseWebViewFragment

class DefaultViewModelFactoryProvider(private val fragment: BaseWebViewFragment, private val ownerProvider: Lazy<*>, private val type: Int) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Both branches resolve the factory the same way, so type does not change the result.
        return when (type) {
            0 -> {
                // Reading value initializes the lazy owner at this point, and a value that is not
                // a ViewModelStoreOwner fails with ClassCastException; the owner's own default
                // factory is used, else the fragment's.
                val owner = ownerProvider.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            else -> {
                val owner = ownerProvider.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
