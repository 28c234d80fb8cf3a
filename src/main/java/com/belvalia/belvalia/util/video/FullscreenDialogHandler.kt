/*
 * Makes a DialogFragment fill the screen over a transparent backdrop. onCreate applies a frameless
 * DialogTransparent style before the dialog is built, and onStart then stretches the dialog's
 * window to match its parent and clears its background.
 */
package com.belvalia.belvalia.util.video

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.belvalia.belvalia.R

class FullscreenDialogHandler : DefaultLifecycleObserver {
  override fun onStop(owner: LifecycleOwner) {
  }

  override fun onDestroy(owner: LifecycleOwner) {
  }

  override fun onResume(owner: LifecycleOwner) {
  }

  override fun onCreate(owner: LifecycleOwner) {
    (owner as? DialogFragment)?.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTransparent)
  }

  override fun onStart(owner: LifecycleOwner) {
    // Any owner that is not a DialogFragment, or one with no dialog or window yet, falls through
    // this safe-call chain untouched.
    val dialog = (owner as? DialogFragment)?.dialog
    dialog?.window?.let { window ->
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
  }

  override fun onPause(owner: LifecycleOwner) {
  }
}
