/*
 * Holds the classroom screen's small handlers as separate classes and job builders, each reaching
 * into ClassroomFragment or its view model instead of holding state of its own. Listeners turn
 * user input into view-model calls. Resume jobs go through ResumeCallback, so one failure doesn't
 * stop the rest. The collectors redraw parts of the screen on each emission, mostly rereading the
 * view model instead of using the emitted value. Only DownloadStateCollector keeps state between
 * emissions.
 */
package classroom

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.offline.Download
import androidx.navigation.fragment.findNavController
import app.classroom.ClassroomViewModel
import callbacks.ResumeCallback
import com.belvalia.belvalia.data.classroom.NoteProps
import com.belvalia.belvalia.ui.classroom.ClassroomFragment
import com.google.android.exoplayer2.ui.TimeBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import player.PlayerLifecycleObserver

/**
 * The fragment's result listeners and player-area callbacks by [kind]: 0 the preview mask (opens
 * the first lecture), 1 closes the autoplay countdown, 2 the action button (opens the current
 * item), 3 plays the next lecture now, 4 a note dialog's KEY_NOTE_PLAYING (resumes playback), 5 its
 * KEY_DELETE_NOTE_ID (deletes the note), 6 its KEY_EDIT_NOTE (saves the note's text).
 */
class FragmentCallback(private val fragment: ClassroomFragment, private val kind: Int) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        val viewModel = fragment.viewModel
        // Kind 0 calls selectFirstLecture(false) and kind 1 calls resetSessionTimer. Every kind
        // not listed, 5 included, deletes the note whose id is the string under key.
        when (kind) {
            0 -> viewModel.selectFirstLecture(false)
            1 -> viewModel.resetSessionTimer()
            // When there is no current item, nothing opens.
            2 -> viewModel.currentModuleItem.value?.let(viewModel::openItem)
            3 -> viewModel.selectNextLecture()
            // Playback resumes only when the boolean is true; a missing key reads as false, so
            // playback stays paused.
            4 -> if (bundle.getBoolean(key)) viewModel.playerController.player.play()
            // The note id comes from KEY_NOTE_ID and the text from key. A missing id skips the
            // edit, and a missing text saves an empty note. viewModelScope keeps the launch
            // running after the fragment's view is gone.
            6 -> bundle.getString("KEY_NOTE_ID")?.let { id -> viewModel.viewModelScope.launch { viewModel.editNote(id, bundle.getString(key).orEmpty()) } }
            else -> bundle.getString(key)?.let { id -> viewModel.viewModelScope.launch { viewModel.deleteNote(id) } }
        }
    }
}

/** Builds the fragment's player lifecycle observer (phones only). */
class ObserverFactory(private val fragment: ClassroomFragment, private val kind: Int) : () -> PlayerLifecycleObserver {
    /**
     * Each call builds a new observer around the view model's current playerController.
     */
    override fun invoke() = PlayerLifecycleObserver(fragment.viewModel.playerController)
}

/** On resume: the course's progress card state. */
fun RefreshOnResumeJob(viewModel: ClassroomViewModel, callback: ResumeCallback): suspend CoroutineScope.() -> Unit = {
    callback.run { viewModel.refreshProgressState() }
}

/** On resume: the notes, which may have changed elsewhere. */
fun ReloadOnResumeJob(viewModel: ClassroomViewModel, callback: ResumeCallback): suspend CoroutineScope.() -> Unit = {
    callback.run { viewModel.reloadNotes() }
}

/** On resume: the last viewed item kept on the server for this course. */
fun UpdateOnResumeJob(viewModel: ClassroomViewModel, callback: ResumeCallback): suspend CoroutineScope.() -> Unit = {
    callback.run { viewModel.courseId.value?.takeIf { it.isNotEmpty() }?.let { viewModel.refreshLastViewedModuleItem(it, true) } }
}

/** Loads the classroom again (the toolbar's retry). */
fun LoadClassroomJob(viewModel: ClassroomViewModel, fragment: ClassroomFragment): suspend CoroutineScope.() -> Unit = {
    viewModel.loadClassroom(viewModel.courseId.value.orEmpty()).join()
}

/** Adds a note at [seconds] of the current lecture and hands it to [callback]. */
fun CreateNoteJob(
    viewModel: ClassroomViewModel,
    chapterId: String?,
    seconds: Int,
    chapterNumber: String?,
    title: String?,
    callback: NoteCreatedCallback
): suspend CoroutineScope.() -> Unit = {
    // The player is read on the main thread (the job runs on IO).
    withContext(Dispatchers.Main) { viewModel.addNoteAtCurrentPosition() }?.let { callback(NoteProps(it.id, it.note, it.time, true, false, callback.isPlaying ?: true)) }
}

/** Shows a note created at the current position, on the main thread. */
class NoteCreatedCallback(val isPlaying: Boolean?, val wasPlaying: Boolean, private val fragment: ClassroomFragment) : (NoteProps) -> Unit {
    override fun invoke(props: NoteProps) {
        // post runs showNote on the main thread after what is already queued; when the fragment
        // has no view, the note is not shown.
        fragment.view?.post { fragment.showNote(props) }
    }
}

/** The mask over the preview takes the clicks so they don't reach the player under it. */
class PreviewMaskClickListener(private val kind: Int) : View.OnClickListener {
    /**
     * The body is empty; having a listener makes the mask clickable, so it consumes the tap.
     */
    override fun onClick(view: View) = Unit
}

/** Moving the time bar shows whether the position is on a note; letting go seeks there. */
class TimeBarScrubListener(private val fragment: ClassroomFragment) : TimeBar.OnScrubListener {
    override fun onScrubStart(timeBar: TimeBar, position: Long) = fragment.updateMarkedState(position)
    override fun onScrubMove(timeBar: TimeBar, position: Long) = fragment.updateMarkedState(position)
    /**
     * Only a completed scrub seeks, and a canceled one leaves playback where it was.
     */
    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        if (!canceled) fragment.viewModel.playerController.seekTo(position)
    }
}

/** A lecture finished downloading: its title is shown once; downloads finished before the classroom opened are not. */
class DownloadStateCollector(private val fragment: ClassroomFragment) : FlowCollector<Set<String>> {
    /**
     * Snapshot taken at construction; it is the baseline that each emission diffs against.
     */
    private var known = completed()

    private fun completed() = fragment.viewModel.downloadTracker.downloads().filterValues { it.state == Download.STATE_COMPLETED }.keys

    /**
     * The emitted set is ignored, and the tracker is read again on every emission.
     */
    override suspend fun emit(value: Set<String>) {
        val completed = completed()
        // Example: known {lecture:a} and now {lecture:a, lecture:b} give {lecture:b}. A download
        // that is removed and then completes again is shown once more.
        val added = completed - known
        // This is updated before the toast, so a fragment with no context loses that notice
        // instead of showing it later.
        known = completed
        // Lecture ids get the "lecture:" prefix to match the download keys. Untitled lectures are
        // dropped, and several titles are joined with ", ".
        val titles = fragment.viewModel.lectures.value.orEmpty().filter { "lecture:" + it.lectureId in added }.mapNotNull { it.title }
        if (titles.isNotEmpty()) fragment.context?.let { Toast.makeText(it, titles.joinToString(), Toast.LENGTH_SHORT).show() }
    }
}

/** The notes changed: the time bars show the current lecture's notes as markers, and the mark at the current position follows. */
class NotesStateCollector(private val fragment: ClassroomFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Note times with nulls dropped, in the order noteTimes holds them.
        val times = fragment.viewModel.noteTimes.value.times.filterNotNull().toLongArray()
        listOf(fragment.getWindowedPlayerView(), fragment.getFullscreenPlayerView()).forEach {
            // The notes are drawn as ad-group markers, and the all-false played array marks none
            // of them as played. A player view without a time bar is skipped.
            it.timeBar?.setAdGroupTimesMs(times, BooleanArray(times.size), times.size)
        }
        // This runs after the markers change, so the check uses the new times.
        fragment.updateMarkedState(fragment.viewModel.playerController.player.currentPosition)
    }
}

/** The progress card's state: the toolbar's menu shows the actions it allows. */
class VoteConfigCollector(private val fragment: ClassroomFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any emission, whatever its value, invalidates the toolbar so it redraws.
        fragment.getToolbar().invalidate()
    }
}

/** A course that isn't bought doesn't open: the classroom is left. */
class ForbiddenStateCollector(private val fragment: ClassroomFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False does nothing; the classroom is left only on true.
        if (value) {
            fragment.context?.let { Toast.makeText(it, fragment.viewModel.courseTitle.value.orEmpty(), Toast.LENGTH_SHORT).show() }
            fragment.findNavController().navigateUp()
        }
    }
}

/** The autoplay prompt at a lecture's end starts the countdown to the next one. */
class PlaybackUiCollector(private val fragment: ClassroomFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The countdown starts only on a true value with hasNextModuleItem exactly true; a null
        // next-item state counts as no next item.
        if (value && fragment.viewModel.hasNextModuleItem.value == true) fragment.viewModel.startAutoplayCountdown()
    }
}

/** Keeps the screen on while the player plays. */
class WindowStateHandler(private val kind: Int, private val fragment: ClassroomFragment) : (Boolean) -> Unit {
    override fun invoke(playing: Boolean) {
        // With no activity there is no window, and the call is dropped.
        val window = fragment.activity?.window ?: return
        if (playing) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
