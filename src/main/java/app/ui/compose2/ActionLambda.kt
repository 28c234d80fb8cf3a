package app.ui.compose2

import Ca.y0_2
import f1.B_2

// Callback that does nothing beyond checking the type of its argument.
class ActionLambda(val kind: Int) : (Any?) -> Unit {
    /**
     * Every kind other than 0 expects y0_2; an argument of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> p1 as B_2
            else -> p1 as y0_2
        }
    }
}
