package app.register.ui

import com.belvalia.belvalia.ui.register.RegisterFragment

/**
 * Supplies the activity's view model store (0), creation extras (1) or provider factory (2);
 * any other value returns the fragment itself.
 */
class RegisterViewModelProvider(
    val fragment: RegisterFragment,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
