/*
 * Three shared stateless functions for animated navigation, picked by kind: KEY returns a back
 * stack entry's id, ENTER gives a 700 ms fade-in, and any other kind, as in EXIT, gives a 700 ms
 * fade-out.
 */
package app.ui.lazy

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

class SpecLambda(arity: Int, val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        0 -> (item as NavBackStackEntry).id
        1 -> fadeIn(animationSpec = tween(700))
        else -> fadeOut(animationSpec = tween(700))
    }

    companion object {
        @JvmField
        val KEY = SpecLambda(1, 0)

        @JvmField
        val ENTER = SpecLambda(1, 1)

        @JvmField
        val EXIT = SpecLambda(1, 2)
    }
}
