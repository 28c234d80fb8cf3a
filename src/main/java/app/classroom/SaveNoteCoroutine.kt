/*
 * Sends the edited text for the loaded note, then refreshes the saved note on the main thread.
 * With no note loaded, nothing is sent.
 */
package app.classroom

import app.logging.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NoteViewModel.saveNote(scope: VisibilityToggleAction) {
    try {
        note?.let {
            courseRepository.editNote(it.id, noteText.value)
            withContext(Dispatchers.Main) {
                updateSavedNote(scope)
            }
        }
    } catch (e: Throwable) {
        Logger2.e(e)
        mutableUiState.value = Instances.primary
    }
    // Reached on every path (success, logged failure or no note), so saving never stays on.
    mutableIsSaving.value = false
}
