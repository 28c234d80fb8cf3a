package contentblock

import com.belvalia.belvalia.ui.contentblock.ContentBlockFragment

/**
 * Supplies the fragment's arguments for kind 0, otherwise the fragment itself.
 */
class FragmentArgumentsProvider(val fragment: ContentBlockFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Null arguments fail fast with IllegalStateException naming the fragment instead of
        // returning null.
        0 -> fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
