/*
 * Wraps a platform KeyEvent so callbacks receive it as a value.
 */
package keyevent

import android.view.KeyEvent

data class KeyEventData(val nativeKeyEvent: KeyEvent) {
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
