/*
 * Turns the server's note responses into entities for the local notes table.
 */
package mapper

import app.db.entity.NoteEntity
import com.belvalia.belvalia.data.apiresponses.NoteResponse

/** The server's notes of a course as rows of the notes table; a note without a time is not stored. */
fun List<NoteResponse>.toLocalNotes(): List<NoteEntity> = mapNotNull { note ->
    note.time?.let {
        // The let unwraps time as it, so every entity gets a non-null Int. For example, notes with
        // time 12 and time null give one entity, the first.
        NoteEntity(note.id, note.courseId, note.lectureNumber, note.moduleItemId, note.note, it, note.title, note.createdAt, note.updatedAt)
    }
}
