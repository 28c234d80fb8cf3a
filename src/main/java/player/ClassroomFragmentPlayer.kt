/*
 * Glue between the classroom fragment and its player. A lifecycle observer pauses playback, an
 * observer adapter passes LiveData values through, and ClassroomAction dispatches each value by
 * kind to the fragment, its view model or its player controller.
 */
package player

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.classroom.SharePopupCoroutine
import kotlinx.coroutines.launch
import app.classroom.ClassroomViewModel.ClassroomEvent
import app.classroom.player.PlayerController
import app.core2.Event
import com.belvalia.belvalia.ui.classroom.ClassroomFragment

/** A view that takes clicks of the classroom's controls. */
interface Clickable

/** Pauses the player when the screen's view goes (another screen opens); in the background it plays on. */
class PlayerLifecycleObserver(private val playerController: PlayerController) : DefaultLifecycleObserver {
    /**
     * The pause happens only at the owner's onDestroy, so stopping or backgrounding the screen
     * leaves playback running.
     */
    override fun onDestroy(owner: LifecycleOwner) = playerController.player.pause()
}

/** The fragment's lifecycle: [kind] 1 is the classroom's (no work of its own beyond the view's). */
class ClassroomLifecycleObserver(val kind: Int) : LifecycleObserver

/** A LiveData observer that hands each value to [action]. */
class ObserverAdapter(private val action: (Any?) -> Unit, private val kind: Int) : Observer<Any?> {
    /**
     * Every value, including null, is forwarded to action.
     */
    override fun onChanged(value: Any?) = action(value)
}

/**
 * The fragment's reactions by [kind]: 2 a message to show, 3 a new chapter (the mark is cleared),
 * 4 a new media item (the player goes to the visible view), 5 a new chapter (its title under the
 * toolbar's), 6 the playing state (the mark follows the position), 10 a lecture that failed to
 * load, 11 an overflow menu item.
 */
class ClassroomAction(private val fragment: ClassroomFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // A value that is not a String is ignored, and no toast shows when the fragment has no
            // context.
            2 -> (value as? String)?.let { message -> fragment.context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() } }
            // -1L is the position that clears the mark; LiveDataObserver likewise drops negative
            // positions.
            3 -> fragment.updateMarkedState(-1L)
            // A null media item attaches nothing. Otherwise the fullscreen view is chosen only
            // when the fullscreen LiveData holds true; null or false picks the windowed view.
            4 -> if (value != null) fragment.viewModel.playerController.attachView(
                if (fragment.getFullscreenLiveData().value == true) fragment.getFullscreenPlayerView() else fragment.getWindowedPlayerView()
            )
            // A value that is not a Chapter sets the subtitle to null, which clears it.
            5 -> fragment.getToolbar().subtitle = (value as? course2.Chapter)?.title
            // The player's position is read when the playing state changes, not taken from the
            // value.
            6 -> fragment.updateMarkedState(fragment.viewModel.playerController.player.currentPosition)
            // Only a LectureLoadFailed event's content leads to a toast, showing its title; any
            // other value is ignored.
            10 -> ((value as? Event<*>)?.getContentIfNotHandled() as? ClassroomEvent.LectureLoadFailed)?.let { failed ->
                fragment.context?.let { Toast.makeText(it, failed.title, Toast.LENGTH_SHORT).show() }
            }
            // The popup coroutine runs in the view's lifecycle scope, so it is cancelled when the
            // view is destroyed. A value that is not an Int is passed as null.
            11 -> fragment.viewLifecycleOwner.lifecycleScope.launch { SharePopupCoroutine(fragment)(value as? Int) }
            else -> Unit
        }
    }
}
