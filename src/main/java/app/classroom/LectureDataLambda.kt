/*
 * Groups four suspend two-argument operations selected by caseIndex, with extraArg as a shared
 * third input (a ClassroomViewModel, a tie-break value, or a set of emitted slots). The results
 * are a Boolean, a list of LectureNote, one of the two inputs, or a SlotResult or null. Only the
 * last case changes shared state: it adds to the passed LinkedHashSet, so calls across one stream
 * remember which headers were emitted.
 */
package app.classroom

import app.course.paging.DataHolder
import app.course.paging.SlotResult
import app.db.entity.NoteEntity
import app.navigation.NotificationSlot
import app.classroom.player.ExoMediaWrapper
import com.belvalia.belvalia.data.apiresponses.NotificationResponse
import com.belvalia.belvalia.data.classroom.LectureNote
import course2.Lecture
import course2.ModuleItemType

class LectureDataLambda(
    val caseIndex: Int,
    val extraArg: Any?,
) {
    suspend operator fun invoke(firstArg: Any?, secondArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val lecture = firstArg as Lecture?
                val mediaWrapper = secondArg as ExoMediaWrapper?
                val viewModel = extraArg as ClassroomViewModel
                // True only when the item is a Lecture, a media wrapper exists, and the view model
                // reports subtitles cannot be downloaded. A null lecture or wrapper gives false.
                if (lecture?.type == ModuleItemType.Lecture && mediaWrapper != null &&
                    !viewModel.canDownloadSubtitles(mediaWrapper)
                ) {
                    return true
                }
                return false
            }
            1 -> {
                val notes = firstArg as List<NoteEntity>
                val chapters = secondArg as List<*>
                val viewModel = extraArg as ClassroomViewModel
                // An empty notes or chapters list returns an empty list before any lookup.
                if (notes.isEmpty() || chapters.isEmpty()) {
                    return emptyList<LectureNote>()
                }
                return notes.map { note ->
                    val chapter = viewModel.findModuleById(note.moduleItemId)
                    val section = chapter?.sectionList?.firstOrNull { it.item.id == note.moduleItemId }
                    LectureNote(note, chapter, section)
                }
            }
            2 -> {
                val previous = firstArg as J3.L_2
                val current = secondArg as J3.L_2
                val tiebreak = extraArg as J3.W
                // A higher generation wins; on equal generations the tie-break decides.
                val useCurrent = current.a > previous.a ||
                    (current.a == previous.a &&
                        J3.K_2.h(current.b, previous.b, tiebreak))
                // When both a values are equal and h returns false, the previous value is kept.
                return if (useCurrent) current else previous
            }
            else -> {
                val previousHolder = firstArg as DataHolder<NotificationResponse>?
                val currentHolder = secondArg as DataHolder<NotificationResponse>?
                val visibleSlots = extraArg as LinkedHashSet<NotificationSlot>
                // Each header is inserted once: before the first unseen item and before the first seen one.
                if (currentHolder != null) {
                    val current = currentHolder.data
                    // A null previous holder means current is the first item. For unseen, unseen,
                    // seen, Latest goes before the first item and Previous before the third.
                    if (previousHolder == null && !current.seen) {
                        val slot = NotificationSlot.Latest
                        if (visibleSlots.add(slot)) return SlotResult(slot)
                    }
                    if ((previousHolder == null || !previousHolder.data.seen) && current.seen) {
                        val slot = NotificationSlot.Previous
                        if (visibleSlots.add(slot)) return SlotResult(slot)
                    }
                }
                // Null means no header between these two items.
                return null
            }
        }
    }
}
