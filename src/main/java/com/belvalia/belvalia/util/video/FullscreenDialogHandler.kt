package com.belvalia.belvalia.util.video

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import `in`.belvalia.belvalia.R

class FullscreenDialogHandler : DefaultLifecycleObserver {
  override fun g(owner: LifecycleOwner) {
  }

  override fun k(owner: LifecycleOwner) {
  }

  override fun a(owner: LifecycleOwner) {
  }

  override fun b(owner: LifecycleOwner) {
    (owner as? DialogFragment)?.x(2, R.style.DialogTransparent)
  }

  override fun o(owner: LifecycleOwner) {
    // The as? cast yields null for any owner that is not a DialogFragment, so attached elsewhere
    // this does nothing.
    val dialog = (owner as? DialogFragment)?.x0
    dialog?.window?.let { window ->
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
  }

  override fun d(owner: LifecycleOwner) {
  }
}
