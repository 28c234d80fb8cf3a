/*
 * Returns the host activity's view-model store, creation extras or provider factory for index 0, 1
 * or 2. Any other index returns the settings object itself.
 */
package app.accountsettings

import com.belvalia.belvalia.ui.accountsettings.AccountSettings

class ViewModelSource(val settings: AccountSettings, val index: Int) : () -> Any {

    override fun invoke(): Any {
        return when (this.index) {
            0 -> settings.requireActivity().viewModelStore
            1 -> settings.requireActivity().defaultViewModelCreationExtras
            2 -> settings.requireActivity().defaultViewModelProviderFactory
            else -> settings
        }
    }
}
