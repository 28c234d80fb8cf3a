package com.belvalia.belvalia.util.video

import android.content.Context
import android.content.pm.ActivityInfo
import androidx.lifecycle.LifecycleOwner
import com.belvalia.belvalia.ui.classroom.ClassroomFragment

class LandscapeOrientationEventListener(
  context: Context,
  private val fragment: ClassroomFragment,
) : LifecycleAwareOrientationEventListener(context) {

  /**
   * Angles are 0..359 degrees, or -1 when the device lies flat; -1 is also outside 10..350, so it
   * triggers the reset.
   */
  override fun onOrientationChanged(orientation: Int) {
    // Once the device is held near upright, hand the orientation back to the user's setting and stop listening.
    if (orientation !in 10..350) {
      fragment.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
      disable()
    }
  }

  override fun onCreate(owner: LifecycleOwner) {
    enable()
  }

  override fun onDestroy(owner: LifecycleOwner) {
    disable()
  }
}
