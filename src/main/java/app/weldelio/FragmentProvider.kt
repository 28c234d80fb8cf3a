/*
 * Hands out, by kind, a view-model piece taken from the fragment's hosting activity, the
 * fragment's arguments, or the fragment itself.
 */
package app.weldelio

import com.belvalia.belvalia.ui.weldelio.WeldeLioFragment

class FragmentProvider : () -> Any {

    private val kind: Int
    private val fragment: WeldeLioFragment

    internal constructor(fragment: WeldeLioFragment, kind: Int) : super() {
        this.kind = kind
        this.fragment = fragment
    }

    // The kind selects which value of the fragment or its activity is handed out.
    override fun invoke(): Any {
        return when (kind) {
            // Kinds 0 to 2 go through requireActivity, which throws IllegalStateException if the
            // fragment is not attached, and they give activity-scoped view-model pieces.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            4 -> fragment
            else -> fragment
        }
    }
}
