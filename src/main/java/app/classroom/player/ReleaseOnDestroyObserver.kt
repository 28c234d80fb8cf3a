/*
 * When the observed lifecycle is destroyed, stops the controller's playback and then releases it.
 */
package app.classroom.player

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class ReleaseOnDestroyObserver(val owner: PlayerController) : DefaultLifecycleObserver {

    /**
     * The owner parameter here is the lifecycle owner and hides the field, so this.owner refers to
     * the controller.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        this.owner.stop()
        this.owner.release()
    }
}
