/*
 * Forwards preview and regular key events to optional callbacks, wrapping each event in
 * KeyEventData. When no callback is set, false is returned, so the event counts as unhandled.
 */
package keyevent

import android.view.KeyEvent

class KeyEventView : ViewBase(), KeyInputHandler {
  var onKeyEventCallback: ((KeyEventData) -> Boolean)? = null

  var onPreviewKeyEventCallback: ((KeyEventData) -> Boolean)? = null

  override fun onPreviewKeyEvent(event: KeyEvent): Boolean {
    return onPreviewKeyEventCallback?.invoke(KeyEventData(event)) ?: false
  }

  override fun onKeyEvent(event: KeyEvent): Boolean {
    return onKeyEventCallback?.invoke(KeyEventData(event)) ?: false
  }
}
