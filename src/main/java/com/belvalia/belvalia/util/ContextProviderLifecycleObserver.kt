/*
 * Detaches a ContextProvider from its lifecycle owner on stop. Only when the stopping owner is the
 * one the holder records does it remove the holder's observer from that owner and clear the owner;
 * every other callback does nothing.
 */
package com.belvalia.belvalia.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import wi.ContextProvider

class ContextProviderLifecycleObserver(private val holder: ContextProvider) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {} // not use

    override fun onStart(owner: LifecycleOwner) {} // not use

    override fun onResume(owner: LifecycleOwner) {} // not use

    override fun onPause(owner: LifecycleOwner) {} // not use

    override fun onStop(owner: LifecycleOwner) {
        if (owner == holder.owner) {
            holder.owner?.lifecycle?.removeObserver(holder.lifecycleObserver)
            holder.owner = null
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {} // not use
}
