/*
 * Returns the announcement detail fragment's arguments when kind is 0, throwing
 * IllegalStateException if they are null, or else the fragment itself.
 */
package announcement

import com.belvalia.belvalia.ui.announcement.AnnouncementDetailFragment

class ArgumentsLambda(private val fragment: AnnouncementDetailFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
