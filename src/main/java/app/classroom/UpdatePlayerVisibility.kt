/*
 * Applies the same visible flag to the player container in both the windowed and the fullscreen
 * layout of the fragment's binding, so the two always match.
 */
package app.classroom

import com.belvalia.belvalia.ui.classroom.ClassroomFragment
import kotlin.coroutines.Continuation

class UpdatePlayerVisibility(private val fragment: ClassroomFragment, private val continuation: Continuation<*>?) {
    suspend fun update(visible: Boolean) {
        fragment.binding.layoutClassroomWindowed.playerViewContainer.setVisible(visible)
        fragment.binding.layoutClassroomFullscreen.playerViewContainer.setVisible(visible)
    }
}
