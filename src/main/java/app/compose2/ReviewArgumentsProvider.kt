/*
 * Supplies a value from a review fragment on demand: kind 0 returns the fragment's arguments
 * Bundle and throws IllegalStateException when it is null, while any other kind returns the
 * fragment itself.
 */
package app.compose2

import android.os.Bundle
import com.belvalia.belvalia.ui.review.ReviewFragment

internal class ReviewArgumentsProvider(
    private val fragment: ReviewFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val args: Bundle? = fragment.arguments
                if (args != null) {
                    args
                } else {
                    throw IllegalStateException("Fragment " + fragment + " has null arguments")
                }
            }

            else -> {
                fragment
            }
        }
    }
}
