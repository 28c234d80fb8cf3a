/*
 * Wraps a ClassroomFragment in a no-argument function returning Any, so callers must cast the
 * result according to the selector they built it with.
 */
package app.classroom

import androidx.fragment.app.Fragment
import android.os.Bundle
import com.belvalia.belvalia.ui.classroom.ClassroomFragment

/**
 * Supplies either the fragment's arguments (selector 0) or the fragment itself.
 */
class ClassroomFragmentArgsLambda(
    private val wrapped: ClassroomFragment,
    private val i: Int,
) : () -> Any {
    override fun invoke(): Any {
        if (i != 0) {
            return wrapped
        }
        val fragment: Fragment = wrapped
        // Throws IllegalStateException when no arguments were attached, so selector 0 must only be
        // invoked after the fragment received its Bundle.
        val arguments: Bundle = fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
        return arguments
    }
}
