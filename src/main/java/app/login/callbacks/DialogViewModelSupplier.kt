package app.login.callbacks

import com.belvalia.belvalia.ui.login.LoginMainDialog

// Supplies the host activity's ViewModelStore (mode 0), default CreationExtras (mode 1)
// or default ViewModelProvider.Factory (mode 2); any other mode yields the dialog itself.
class DialogViewModelSupplier(
    val host: LoginMainDialog,
    val mode: Int,
) : Function0<Any> {
    /**
     * requireActivity throws IllegalStateException when the dialog is not attached, so modes 0 to
     * 2 work only while it is attached.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> host.requireActivity().viewModelStore
            1 -> host.requireActivity().defaultViewModelCreationExtras
            2 -> host.requireActivity().defaultViewModelProviderFactory
            else -> host
        }
    }
}
