/*
 * Holds the state of one classroom note editor. It keeps the loaded server note, the edited text,
 * and flags for saving, dirtiness and UI state. Each flag is a state flow, also exposed under a
 * second public name.
 */
package app.classroom

import androidx.lifecycle.ViewModel
import app.repository.LearningRepository
import com.belvalia.belvalia.data.classroom.NoteProps
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/** 學習頁課堂筆記 ViewModel。 */
class NoteViewModel @Inject constructor(
    val courseRepository: LearningRepository
) : ViewModel() {
    var note: NoteProps? = null
    var isEdited = false

    private val mutableSelectedIndex = MutableStateFlow(-1)
    val selectedIndex = mutableSelectedIndex
    private val mutableNoteText = MutableStateFlow("")
    val noteText = mutableNoteText
    internal val mutableIsSaving = MutableStateFlow(false)
    val isSaving = mutableIsSaving
    /**
     * Starts at the secondary instance; a failed save in saveNote switches it to the primary one.
     */
    internal val mutableUiState = MutableStateFlow(Instances.secondary)
    val uiState = mutableUiState
    private val mutableIsDirty = MutableStateFlow(false)
    val isDirty = mutableIsDirty

    /** 目前輸入內容是否已與伺服器筆記不同。 */
    val hasUnsavedChanges: Boolean get() = noteText.value != note?.note

    /** 更新目前標記。 */
    fun setDirty(value: Boolean) {
        mutableIsDirty.value = value
    }
}
