package com.belvalia.belvalia.util.video

import android.content.Context
import android.hardware.SensorManager
import android.view.OrientationEventListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Only k and b can be overridden; the other four callbacks are final no-ops, so enable and disable
 * belong there.
 */
abstract class LifecycleAwareOrientationEventListener(
  context: Context,
) : OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL), DefaultLifecycleObserver {

  final override fun g(owner: LifecycleOwner) {}

  override fun k(owner: LifecycleOwner) {}

  final override fun a(owner: LifecycleOwner) {}

  override fun b(owner: LifecycleOwner) {}

  final override fun o(owner: LifecycleOwner) {}

  final override fun d(owner: LifecycleOwner) {}
}
