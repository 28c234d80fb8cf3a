/*
 * Holds the editable note's time and text as state flows for the editor screen.
 */
package app.classroom

import androidx.lifecycle.ViewModel
import com.belvalia.belvalia.data.classroom.NoteProps
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The note editor's state: the note's second (-1 until filled from the dialog's arguments) and text. */
class EditNoteViewModel : ViewModel() {
    val noteTime = MutableStateFlow(-1)
    val noteText = MutableStateFlow("")
    var note: NoteProps? = null
    /**
     * Read-only view of noteTime.
     */
    val state: StateFlow<Int> get() = noteTime
}
