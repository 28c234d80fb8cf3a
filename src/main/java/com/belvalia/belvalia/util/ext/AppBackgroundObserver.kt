/*
 * Implements a lifecycle observer whose callbacks g, k, a, b and o all have empty bodies, so
 * attaching it has no effect on those events.
 */
package com.belvalia.belvalia.util.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppBackgroundObserver : DefaultLifecycleObserver {
  override fun g(owner: LifecycleOwner) {
  }

  override fun k(owner: LifecycleOwner) {
  }

  override fun a(owner: LifecycleOwner) {
  }

  override fun b(owner: LifecycleOwner) {
  }

  override fun o(owner: LifecycleOwner) {
  }

  override fun d(owner: LifecycleOwner) {
    throw NullPointerException()
  }
}
