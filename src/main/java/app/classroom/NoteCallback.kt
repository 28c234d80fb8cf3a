package app.classroom

import com.belvalia.belvalia.data.classroom.NoteProps
import com.belvalia.belvalia.ui.classroom.ClassroomFragment
import app.db.entity.NoteEntity
import remote.fetch
import service.ClassroomService

/**
 * Opens the note dialog of [fragment] for the given note.
 *
 * Captures:
 *   [editable]       – editable flag, treated as false when missing.
 *   [headerEnabled]  – header flag passed on to [NoteProps].
 *   [fragment]       – the [ClassroomFragment] host on which to call [ClassroomFragment.openNoteDialog].
 */
internal class NoteCallback(
    private val editable: Boolean?,
    private val headerEnabled: Boolean,
    private val fragment: ClassroomFragment,
) : (NoteEntity) -> Unit {

    override fun invoke(note: NoteEntity) {
        // A null editable flag opens the note read-only. The second argument is always true from
        // this callback.
        val props = NoteProps.toProps(note, true, editable ?: false, headerEnabled)
        fragment.openNoteDialog(props)
    }
}

/**
 * Runs [fetch] on [service] with the captured key and flag.
 */
internal class ServiceRequest(
    private val service: ClassroomService,
    private val key: String,
    private val flag: Boolean,
) : suspend () -> Any? {

    /**
     * Whatever fetch returns or throws reaches the caller unchanged.
     */
    override suspend fun invoke(): Any? = service.fetch(key, flag)
}
