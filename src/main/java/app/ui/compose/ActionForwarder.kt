/*
 * Wraps an untyped callback and casts each argument by kind. Kind 0 forwards ClickState.Failed
 * only when a FocusState is focused, kind 1 forwards a Boolean, and any other kind forwards a
 * SmallCourseCardProps.
 */
package app.ui.compose

import androidx.compose.ui.focus.FocusState
import app.checkout.ClickState
import app.composables.SmallCourseCardProps

class ActionForwarder(
    private val delegate: (Any) -> Unit,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(arg: Any) {
        when (kind) {
            // An argument that is not of the type its kind expects makes the cast throw
            // ClassCastException.
            0 -> if ((arg as FocusState).isFocused) delegate(ClickState.Failed)
            1 -> delegate(arg as Boolean)
            else -> delegate(arg as SmallCourseCardProps)
        }
    }
}
