/*
 * Builds the parts of the classroom screen below the player: the progress card, the download
 * buttons with their optional confirmation dialog, and the notes tab. A download click goes from
 * onDownloadClick or onChapterDownloadClick through confirmThen. confirmThen either runs the
 * action at once or hands a PendingConfirmation to the ask callback. showConfirmDownloadDialog is
 * an ask that, when its checkbox is ticked, writes false under the same pref key that confirmThen
 * passes to needsDownloadConfirmation. The notes tab emits lazy-list items keyed by id, adding
 * chapter headers in chapter order. Each NoteRow sends seek, edit, copy and delete back to the
 * fragment and view model.
 */
package classroom

import android.app.AlertDialog
import android.widget.CheckBox
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.offline.Download
import app.belvalia.NoteSortType
import app.classroom.ClassroomViewModel
import app.classroom.ProgressState
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.classroom.LectureNote
import com.belvalia.belvalia.data.classroom.NoteProps
import com.belvalia.belvalia.ui.classroom.ClassroomFragment
import course2.Chapter
import course2.Lecture
import course2.ModuleItemType
import kotlinx.coroutines.launch

/** The course's progress card: its state's title and description, and the action the state allows. */
@Composable
fun ProgressCard(state: ProgressState, onAction: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(state.titleRes))
        // The description is optional, so a state without descriptionRes shows only its title.
        state.descriptionRes?.let { Text(stringResource(it)) }
        // The button appears only for states that progressActionRes maps to a label; any other
        // state gives a card with no action, and onAction is never called.
        progressActionRes(state)?.let { TextButton(onClick = onAction) { Text(stringResource(it)) } }
    }
}

/** The action label of a progress state: assignments to hand in, the certificate, the review; none otherwise. */
fun progressActionRes(state: ProgressState): Int? = when (state) {
    is app.classroom.InClassroomProgressWithoutAssignment -> R.string.classroom_progress_action_assignments
    is app.classroom.NotAcquired -> R.string.classroom_progress_action_certificate
    is app.classroom.NotRated -> R.string.classroom_progress_action_rate
    else -> null
}

/** A lecture's download state from the download tracker: null (none), or Media3's Download.STATE_*. */
fun downloadStateOf(viewModel: ClassroomViewModel, lecture: Lecture): Int? =
    viewModel.downloadTracker.downloads()["lecture:" + lecture.lectureId]?.state

/** The label of a lecture's download button for its state. */
@Composable
fun downloadLabel(state: Int?): String = stringResource(
    when (state) {
        // A finished download offers deletion, matching onDownloadClick, which clears the
        // lecture's cache in this state.
        Download.STATE_COMPLETED -> R.string.classroom_download_delete
        // Queued, downloading and restarting all count as in progress and offer cancelling; every
        // other state, and null, falls to the plain download label.
        Download.STATE_QUEUED, Download.STATE_DOWNLOADING, Download.STATE_RESTARTING -> R.string.classroom_download_cancel
        else -> R.string.classroom_download
    }
)

/** A confirmation asked before a download action, with "don't ask again" turning its pref off. */
class PendingConfirmation(val prefKey: String, val messageRes: Int, val action: () -> Unit)

/**
 * Runs [action] of a download button, first asking when the pref [prefKey] says so (downloads on a
 * cellular network, cancelling a download, deleting a downloaded lecture).
 */
fun confirmThen(viewModel: ClassroomViewModel, prefKey: String, messageRes: Int, ask: (PendingConfirmation) -> Unit, action: () -> Unit) {
    // The action runs here only when no confirmation is needed; otherwise it is packed into the
    // PendingConfirmation given to ask and is not run here.
    if (viewModel.needsDownloadConfirmation(prefKey)) ask(PendingConfirmation(prefKey, messageRes, action)) else action()
}

/** What a lecture's download button does in [state]: download, cancel or delete. */
fun onDownloadClick(viewModel: ClassroomViewModel, lecture: Lecture, state: Int?, ask: (PendingConfirmation) -> Unit) {
    // The branches mirror downloadLabel's, so a button's label and its action come from the same
    // state; each branch has its own pref key, so the three prompts can be turned off separately.
    when (state) {
        Download.STATE_COMPLETED -> confirmThen(viewModel, "cache.video.delete.download", R.string.classroom_download_delete_confirm, ask) { viewModel.clearLectureCache(lecture) }
        Download.STATE_QUEUED, Download.STATE_DOWNLOADING, Download.STATE_RESTARTING ->
            confirmThen(viewModel, "cache.video.interrupt.download", R.string.classroom_download_cancel_confirm, ask) { viewModel.cancelLectureDownload(lecture) }
        else -> confirmThen(viewModel, "cache.video.via.cellular.network", R.string.classroom_download_cellular_confirm, ask) {
            // The download is launched in the view model's scope, so it is not tied to the click
            // or to the composition and is cancelled only when the view model is cleared.
            viewModel.viewModelScope.launch { viewModel.downloadLecture(lecture) }
        }
    }
}

/** A chapter's download: every lecture of it not downloaded yet, asking first on a cellular network. */
fun onChapterDownloadClick(viewModel: ClassroomViewModel, chapter: Chapter, ask: (PendingConfirmation) -> Unit) {
    // Uses the same cellular pref key as the single-lecture download, so turning off either prompt
    // turns off both.
    confirmThen(viewModel, "cache.video.via.cellular.network", R.string.classroom_download_cellular_confirm, ask) {
        viewModel.viewModelScope.launch { viewModel.downloadChapter(chapter) }
    }
}

/** Asks [pending]'s question in a dialog; "don't ask again" turns its pref off, OK runs its action. */
fun showConfirmDownloadDialog(fragment: ClassroomFragment, pending: PendingConfirmation) {
    // requireContext throws when the fragment is not attached, so the dialog can only be shown
    // from an attached fragment.
    val context = fragment.requireContext()
    val dontAsk = CheckBox(context).apply { setText(R.string.classroom_download_dont_ask) }
    AlertDialog.Builder(context)
        .setMessage(pending.messageRes)
        .setView(dontAsk)
        .setPositiveButton(R.string.classroom_ok) { _, _ ->
            if (dontAsk.isChecked) fragment.sharedPreferenceRepository.preferences.edit { putBoolean(pending.prefKey, false) }
            // Runs after the optional pref write; Cancel has a null listener, so it just dismisses
            // and leaves both the pref and the download untouched.
            pending.action()
        }
        .setNegativeButton(R.string.classroom_cancel, null)
        .show()
}

/** The notes tab: the sort choice, adding a note at the player's position, then the notes. */
fun LazyListScope.notesTab(
    fragment: ClassroomFragment,
    notes: List<LectureNote>,
    sortType: NoteSortType,
    onSort: (NoteSortType) -> Unit,
) {
    // The sort bar is one item with a fixed key, so it stays first and keeps its identity across
    // recompositions.
    item(key = "notes:bar") {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // A sort button is disabled while its order is the current one, so onSort is never
            // called with the order already in use.
            TextButton(onClick = { onSort(NoteSortType.ByTime) }, enabled = sortType != NoteSortType.ByTime) {
                Text(stringResource(R.string.classroom_notes_by_time))
            }
            TextButton(onClick = { onSort(NoteSortType.ByChapter) }, enabled = sortType != NoteSortType.ByChapter) {
                Text(stringResource(R.string.classroom_notes_by_chapter))
            }
            TextButton(onClick = { fragment.showNoteAtCurrentPosition() }) { Text(stringResource(R.string.classroom_note_add)) }
        }
    }
    // The empty message is an extra item under the bar, so the add button stays available for the
    // first note.
    if (notes.isEmpty()) item(key = "notes:empty") { Text(stringResource(R.string.classroom_notes_empty), Modifier.padding(16.dp)) }
    // Holds the chapter id of the last header emitted while this builder runs, so that a header is
    // added only when the chapter changes.
    var lastChapter: String? = null
    notes.forEach { item ->
        val chapter = item.chapter
        // For example, notes in chapters A, A, B give header A, two notes, header B, one note;
        // notes without a chapter get no header and leave lastChapter as it was.
        if (sortType == NoteSortType.ByChapter && chapter != null && chapter.id != lastChapter) {
            lastChapter = chapter.id
            // The header's toggle does nothing here; chapters expand and collapse only in the
            // lecture tab.
            item(key = "notes:chapter:" + chapter.id) { ChapterHeader(chapter) {} }
        }
        // Keyed by the note's id, so a note keeps its item when the sort order changes or the note
        // is edited.
        item(key = "note:" + item.noteEntity.id) { NoteRow(fragment, item) }
    }
}

/** One note: its time and lecture, its text and its actions; a click seeks to it. */
@Composable
fun NoteRow(fragment: ClassroomFragment, item: LectureNote) {
    val viewModel = fragment.viewModel
    val note = item.noteEntity
    // The whole row, padding included, seeks to the note; the buttons below handle their own
    // clicks.
    Column(Modifier.fillMaxWidth().clickable { viewModel.seekToNote(note) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
        // 65 seconds with title Intro shows as "1:05  Intro", with two spaces before the title.
        Text(formatNoteTime(note.time) + "  " + note.title)
        Text(note.note)
        Row {
            // Edit opens the fragment's note dialog with the note's id, text and time and all
            // three flags false.
            TextButton(onClick = { fragment.showNote(NoteProps(note.id, note.note, note.time, false, false, false)) }) { Text(stringResource(R.string.classroom_note_edit)) }
            TextButton(onClick = { viewModel.copyNote(note) }) { Text(stringResource(R.string.classroom_note_copy)) }
            // Deletion is launched in the view model's scope, so it does not depend on this row
            // staying composed.
            TextButton(onClick = { viewModel.viewModelScope.launch { viewModel.deleteNote(note.id) } }) {
                Text(stringResource(R.string.classroom_note_delete))
            }
        }
    }
}

/** A note's time in the video as m:ss (or h:mm:ss). */
fun formatNoteTime(seconds: Int): String {
    // Integer division: 3725 seconds gives h = 1, m = 62 % 60 = 2 and s = 5.
    val h = seconds / 3600
    val m = seconds / 60 % 60
    val s = seconds % 60
    // Hours appear only when non-zero, so 3725 gives 1:02:05 and 65 gives 1:05; minutes are padded
    // only in the long form.
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}

/** Whether a module item is a lecture with assets to list. */
fun hasAssets(lecture: Lecture) = lecture.type == ModuleItemType.Lecture && lecture.assets.isNotEmpty()
