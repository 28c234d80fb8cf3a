/*
 * For case 0, returns the fragment's arguments Bundle and throws if it has none. For any other
 * case index, it returns the fragment itself.
 */
package announcement

import com.belvalia.belvalia.ui.announcement.AnnouncementsFragment

class FragmentArgumentsProvider(private val fragment: AnnouncementsFragment, private val caseIndex: Int)
    : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> fragment.arguments
            ?: throw java.lang.IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
