/*
 * Keeps the display awake while the owner is started. onStart adds FLAG_KEEP_SCREEN_ON to the host
 * activity's window and onStop clears it, so the flag follows each start/stop pair.
 */
package com.belvalia.belvalia.util.video

import android.app.Activity
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class KeepScreenOnObserver : DefaultLifecycleObserver {
  override fun onStop(owner: LifecycleOwner) {
    // A fragment resolves to its host through requireActivity, which throws if the fragment is
    // detached. Any other owner type makes error throw IllegalStateException.
    val activity = when (owner) {
      is Fragment -> owner.requireActivity()
      is Activity -> owner
      else -> error("Attach this to fragment or activity")
    }
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
  }

  override fun onDestroy(owner: LifecycleOwner) {}

  override fun onResume(owner: LifecycleOwner) {}

  override fun onCreate(owner: LifecycleOwner) {}

  override fun onStart(owner: LifecycleOwner) {
    val activity = when (owner) {
      is Fragment -> owner.requireActivity()
      is Activity -> owner
      else -> error("Attach this to fragment or activity")
    }
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
  }

  override fun onPause(owner: LifecycleOwner) {}
}
