/*
 * Lazily yields one of three objects from the fragment's host activity: the view-model store for
 * kind 0, the default creation extras for kind 1, and the default factory for any other kind.
 */
package memberui

import com.belvalia.belvalia.ui.member.MemberFragment

class FragmentViewModelSource(val fragment: MemberFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
