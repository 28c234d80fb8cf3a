/*
 * Connects the classroom screen to the bound player service. On connect it stores the binder on
 * the fragment and sets the view model's player as the service's playback callback. On disconnect
 * it clears the binder.
 */
package connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.belvalia.belvalia.ui.classroom.ClassroomFragment
import player.PlayerBinder

/** The classroom's binding to PlayerService: the service shows the classroom's player. */
class ClassroomServiceConnection(private val kind: Int, private val fragment: ClassroomFragment) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // A binder of any other type is ignored, so the fragment's binder and the service callback
        // stay as they were.
        val binder = service as? PlayerBinder ?: return
        fragment.serviceBinder = binder
        binder.service.playbackCallback = fragment.viewModel.playerController.player
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        fragment.serviceBinder = null
    }
}
