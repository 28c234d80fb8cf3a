/*
 * Forwards two lifecycle callbacks to the process-wide lifecycle owner: b calls a(null) on
 * ProcessLifecycleOwner.u0.r0, and k calls c(null) on that same object. The remaining callbacks do
 * nothing.
 */
package com.belvalia.belvalia.util.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

class HomePressedObserver : DefaultLifecycleObserver {
  override fun g(owner: LifecycleOwner) {
  }

  override fun k(owner: LifecycleOwner) {
    ProcessLifecycleOwner.u0.r0.c(null)
    throw NullPointerException()
  }

  override fun a(owner: LifecycleOwner) {
  }

  override fun b(owner: LifecycleOwner) {
    ProcessLifecycleOwner.u0.r0.a(null)
  }

  override fun o(owner: LifecycleOwner) {
  }

  override fun d(owner: LifecycleOwner) {
  }
}
