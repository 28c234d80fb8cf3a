package com.belvalia.belvalia.util.video

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import video.LifecycleAwareVideoManager

class LifecycleAwareVideoManagerObserver(
  private val videoManager: LifecycleAwareVideoManager,
) : DefaultLifecycleObserver {

  override fun onStop(owner: LifecycleOwner) {}

  override fun onDestroy(owner: LifecycleOwner) {
    // Playback is paused before recycleVideo runs; onDestroy is the only callback that touches the
    // manager.
    videoManager.pause()
    videoManager.recycleVideo()
  }

  override fun onResume(owner: LifecycleOwner) {}

  override fun onCreate(owner: LifecycleOwner) {}

  override fun onStart(owner: LifecycleOwner) {}

  override fun onPause(owner: LifecycleOwner) {}
}
