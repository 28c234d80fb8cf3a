/*
 * Forwards three callbacks to a ClassroomFragment: o marks the given position, s does nothing, and
 * u starts a ClassroomScrubTask.
 */
package app.classroom

import androidx.lifecycle.lifecycleScope
import com.belvalia.belvalia.ui.classroom.ClassroomFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClassroomFragmentListener(private val fragment: ClassroomFragment) : U6.F_2 {
    override fun o(timeBar: U6.f_2, position: Long) {
        fragment.updateMarkedState(position, true)
    }

    override fun s(timeBar: U6.f_2, position: Long, canceled: Boolean) {
    }

    override fun u(timeBar: U6.f_2, position: Long) {
        // The view lifecycle scope cancels the task once the fragment's view is destroyed, and
        // Main keeps its work on the UI thread.
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            ClassroomScrubTask(fragment, null).run()
        }
    }
}
