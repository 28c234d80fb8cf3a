/*
 * Returns one piece of the activity's view-model setup by index: 0 and 3 give the default factory,
 * 1 and 4 the view-model store, and any other index the default creation extras.
 */
package app.di

import com.belvalia.belvalia.MainActivity

class ViewModelStoreSupplier(private val ai_context: MainActivity, private val which: Int) : () -> Any {
    override fun invoke(): Any {
        return when (which) {
            0 -> ai_context.defaultViewModelProviderFactory
            1 -> ai_context.viewModelStore
            2 -> ai_context.defaultViewModelCreationExtras
            3 -> ai_context.defaultViewModelProviderFactory
            4 -> ai_context.viewModelStore
            else -> ai_context.defaultViewModelCreationExtras
        }
    }
}
