/*
 * Returns, depending on kind, the target itself, the default creation extras of a lazily resolved
 * ViewModelStoreOwner, or that owner's ViewModelStore.
 */
package announcement

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Kind 4 resolves nothing and returns the target as passed.
        4 -> target
        // Reading the Lazy value here runs its initializer on first use, so the owner is built
        // only when extras are requested.
        1, 3, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> {
            val store = (target as Lazy<*>).value as ViewModelStoreOwner
            val owner = when (store) {
                is HasDefaultViewModelProviderFactory -> store
                else -> null
            }
            // Owners without a default factory get CreationExtras.Empty in place of extras.
            owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
        else -> ((target as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
    }
}
