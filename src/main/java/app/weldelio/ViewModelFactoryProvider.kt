/*
 * Supplies a ViewModelProvider.Factory for the fragment. It returns the store owner's default
 * factory when the lazily resolved owner implements HasDefaultViewModelProviderFactory. Otherwise
 * it returns the fragment's own default factory.
 */
package app.weldelio

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.belvalia.belvalia.ui.weldelio.WeldeLioFragment

class ViewModelFactoryProvider : () -> ViewModelProvider.Factory {

    private val kind: Int
    private val fragment: WeldeLioFragment
    private val storeOwnerProvider: Lazy<ViewModelStoreOwner>

    internal constructor(
        fragment: WeldeLioFragment,
        storeOwnerProvider: Lazy<ViewModelStoreOwner>,
        kind: Int
    ) : super() {
        this.kind = kind
        this.fragment = fragment
        this.storeOwnerProvider = storeOwnerProvider
    }

    /**
     * Every kind gives the same result. Reading storeOwnerProvider.value resolves the lazy owner
     * on the first invoke.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return when (kind) {
            0 -> {
                (storeOwnerProvider.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            else -> {
                (storeOwnerProvider.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
