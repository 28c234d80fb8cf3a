package app.login.callbacks

import com.belvalia.belvalia.ui.login.LoginTargetBelvaliaAccountFragment

// Supplies the host activity's ViewModelStore, default CreationExtras or default
// ViewModelProvider.Factory, the fragment's arguments, or the fragment itself.
class LoginTargetFragmentSupplier(
    val host: LoginTargetBelvaliaAccountFragment,
    val mode: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (mode) {
        0 -> host.requireActivity().viewModelStore
        1 -> host.requireActivity().defaultViewModelCreationExtras
        2 -> host.requireActivity().defaultViewModelProviderFactory
        // Throws IllegalStateException when the fragment was created without arguments, instead of
        // returning null.
        3 -> host.getArguments() ?: error("Fragment $host has null arguments")
        else -> host
    }
}
