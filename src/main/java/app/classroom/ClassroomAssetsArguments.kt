/*
 * Wraps a fragment as a no-argument function whose result, picked by a fixed index, is the
 * fragment's arguments or the fragment itself.
 */
package app.classroom

import com.belvalia.belvalia.ui.classroom.ClassroomAssetsFragment

class ClassroomAssetsArguments(
    private val fragment: ClassroomAssetsFragment,
    private val index: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            // Index 0 throws rather than returning null arguments.
            0 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
