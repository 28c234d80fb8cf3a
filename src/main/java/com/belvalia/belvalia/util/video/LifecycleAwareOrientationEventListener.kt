package com.belvalia.belvalia.util.video

import android.content.Context
import android.hardware.SensorManager
import android.view.OrientationEventListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Only onDestroy and onCreate can be overridden; the other four callbacks are final no-ops, so enable and disable
 * belong there.
 */
abstract class LifecycleAwareOrientationEventListener(
  context: Context,
) : OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL), DefaultLifecycleObserver {

  final override fun onStop(owner: LifecycleOwner) {}

  override fun onDestroy(owner: LifecycleOwner) {}

  final override fun onResume(owner: LifecycleOwner) {}

  override fun onCreate(owner: LifecycleOwner) {}

  final override fun onStart(owner: LifecycleOwner) {}

  final override fun onPause(owner: LifecycleOwner) {}
}
