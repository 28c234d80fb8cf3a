package com.belvalia.belvalia.util.video

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import video.LifecycleAwareVideoManager

class LifecycleAwareVideoManagerObserver(
  private val videoManager: LifecycleAwareVideoManager,
) : DefaultLifecycleObserver {

  override fun g(owner: LifecycleOwner) {}

  override fun k(owner: LifecycleOwner) {
    // Playback is paused before recycleVideo runs; k is the only callback that touches the
    // manager.
    videoManager.pause()
    videoManager.recycleVideo()
  }

  override fun a(owner: LifecycleOwner) {}

  override fun b(owner: LifecycleOwner) {}

  override fun o(owner: LifecycleOwner) {}

  override fun d(owner: LifecycleOwner) {}
}
