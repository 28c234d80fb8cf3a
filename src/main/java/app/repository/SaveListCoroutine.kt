/*
 * Replaces one user's stored notes with the fetched lectures, converted to local notes.
 */
package app.repository

import app.ui.screens.toLocalNotes

// ─── Save / fetch helpers ─────────────────────────────────────────────────────

internal suspend fun LearningRepository.saveList(userId: String, notes: List<Lecture>) {
    database.getQuizDao().replaceNotes(userId, notes.toLocalNotes())
}
