/*
 * Serves as a keyboard action for kinds 0 and 1 and as a MotionEvent handler for any other kind.
 * Each kind calls re.a_2.d on focusRequester and, when onDismiss is non-null, casts it to p0_2 and
 * calls a(). Kind 0 calls onDismiss first, and every other kind calls it after re.a_2.d.
 */
package app.ui.compose

import R0.Q0_2
import R0.p0_2
import android.view.MotionEvent
import androidx.compose.foundation.text.KeyboardActionScope

/**
 * Actúa sobre el foco y sobre [onDismiss]; el orden depende de [kind].
 */
class FocusClearAction(val focusRequester: w0.g_2, val onDismiss: Q0_2?, val kind: Int) :
    Function1<Any?, Any?> {
    /**
     * The secondary constructor takes onDismiss first and fixes kind at 0.
     */
    constructor(onDismiss: Q0_2?, focusRequester: w0.g_2) : this(focusRequester, onDismiss, 0)
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as KeyboardActionScope
                if (onDismiss != null) { (onDismiss as p0_2).a() }
                re.a_2.d(focusRequester)
                Unit
            }
            1 -> {
                val scope = p1 as KeyboardActionScope
                re.a_2.d(focusRequester)
                if (onDismiss != null) { (onDismiss as p0_2).a() }
                Unit
            }
            else -> {
                val event = p1 as MotionEvent
                re.a_2.d(focusRequester)
                if (onDismiss != null) { (onDismiss as p0_2).a() }
                false
            }
        }
    }
}
