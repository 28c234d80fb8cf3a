/*
 * Serves as a keyboard action. The KeyboardActionScope argument is cast but not used. Kinds 0 and
 * 4 call re.a_2.d on focusRequester, and every other kind casts focusRequester to b_2 and calls
 * d(6).
 */
package app.ui.compose

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.b_2

/**
 * Acción de teclado que actúa sobre el foco según [kind].
 */
class FocusRequestAction(val focusRequester: w0.g_2, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val scope = p1 as KeyboardActionScope
        when (kind) {
            0 -> { re.a_2.d(focusRequester) }
            // If focusRequester is not a b_2, this cast throws a ClassCastException.
            1 -> { (focusRequester as b_2).d(6) }
            2 -> { (focusRequester as b_2).d(6) }
            3 -> { (focusRequester as b_2).d(6) }
            4 -> { re.a_2.d(focusRequester) }
            5 -> { (focusRequester as b_2).d(6) }
            6 -> { (focusRequester as b_2).d(6) }
            7 -> { (focusRequester as b_2).d(6) }
            else -> { (focusRequester as b_2).d(6) }
        }
    }
}
