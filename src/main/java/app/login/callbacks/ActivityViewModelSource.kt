/*
 * Returns one part of the hosting activity's ViewModel setup, chosen by type, and throws from
 * requireActivity when the fragment is detached.
 */
package app.login.callbacks

import com.belvalia.belvalia.ui.login.LoginFragment

class ActivityViewModelSource(
    val fragment: LoginFragment,
    private val type: Int
) : () -> Any {
    override operator fun invoke(): Any = when (type) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
