package app.login.callbacks

import com.belvalia.belvalia.ui.login.RequireEmailFragment

/**
 * Supplies the activity's view model store, creation extras or factory,
 * the fragment's arguments, or the fragment itself, depending on [kind].
 */
class RequireEmailFragmentDelegate(
    private val fragment: RequireEmailFragment, private val kind: Int,
) : Function0<Any?> {
    /**
     * Kinds 0 to 2 need an attached activity, because requireActivity throws otherwise. Kind 3
     * throws when no arguments bundle was set.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
