/*
 * Lazily resolves a ViewModelStoreOwner and, depending on caseIndex, returns either its
 * ViewModelStore or its creation extras, which are inputs a ViewModelProvider takes. Odd indices 1
 * to 27 give the store; even indices 0 to 26 and every index outside 0 to 27, negatives included,
 * give creation extras. Reading owner.value runs the Lazy's initializer on the first call, so the
 * owner is built only when a store or extras are first asked for.
 */
package app.navigation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreLambda(
    val owner: Lazy<*>,
    val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        // The Lazy's value is cast to ViewModelStoreOwner, throwing ClassCastException if it holds
        // any other type; owners without a default factory yield CreationExtras.Empty instead of
        // their own extras.
        0 -> (owner.value as ViewModelStoreOwner).let { storeOwner ->
            if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
        // Store case: returns the owner's ViewModelStore with no fallback, since every
        // ViewModelStoreOwner exposes one.
        1 -> (owner.value as ViewModelStoreOwner).viewModelStore
        2 -> (owner.value as ViewModelStoreOwner).let { storeOwner ->
            if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
        3 -> (owner.value as ViewModelStoreOwner).viewModelStore
        4 -> (owner.value as ViewModelStoreOwner).let { storeOwner ->
            if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
        5 -> (owner.value as ViewModelStoreOwner).viewModelStore
        6 -> (owner.value as ViewModelStoreOwner).let { storeOwner ->
            if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
        7 -> (owner.value as ViewModelStoreOwner).viewModelStore
        // Example: caseIndex 8 is even, so a Fragment or ComponentActivity owner, which has a
        // default factory, returns its own extras, while a plain ViewModelStoreOwner returns
        // CreationExtras.Empty.
        8 -> (owner.value as ViewModelStoreOwner).let { storeOwner ->
            if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
        9 -> (owner.value as ViewModelStoreOwner).viewModelStore
        10 -> (owner.value as ViewModelStoreOwner).let { storeOwner ->
            if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
        11 -> (owner.value as ViewModelStoreOwner).viewModelStore
        12 -> (owner.value as ViewModelStoreOwner).let { storeOwner ->
            if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
        13 -> (owner.value as ViewModelStoreOwner).viewModelStore
        14 -> (owner.value as ViewModelStoreOwner).let { storeOwner ->
            if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
        15 -> (owner.value as ViewModelStoreOwner).viewModelStore
        16 -> (owner.value as ViewModelStoreOwner).let { storeOwner ->
            if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
        // Example: caseIndex 17 is odd and within 1 to 27, so it returns the store; the same holds
        // for every odd index in that range.
        17 -> (owner.value as ViewModelStoreOwner).viewModelStore
        18 -> (owner.value as ViewModelStoreOwner).let { storeOwner ->
            if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
        19 -> (owner.value as ViewModelStoreOwner).viewModelStore
        20 -> (owner.value as ViewModelStoreOwner).let { storeOwner ->
            if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
        21 -> (owner.value as ViewModelStoreOwner).viewModelStore
        22 -> (owner.value as ViewModelStoreOwner).let { storeOwner ->
            if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
        23 -> (owner.value as ViewModelStoreOwner).viewModelStore
        24 -> (owner.value as ViewModelStoreOwner).let { storeOwner ->
            if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
        25 -> (owner.value as ViewModelStoreOwner).viewModelStore
        26 -> (owner.value as ViewModelStoreOwner).let { storeOwner ->
            if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
        // Last store case; caseIndex 28, 29 or -1 all fall to the else branch below and return
        // creation extras, not a store.
        27 -> (owner.value as ViewModelStoreOwner).viewModelStore
        else -> (owner.value as ViewModelStoreOwner).let { storeOwner ->
            if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }
}
