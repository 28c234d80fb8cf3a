/*
 * Turns classroom UI events into actions on a ClassroomFragment, choosing the action by kind and
 * casting the untyped arguments to match. Kinds 0 to 3 build PlayerSettingProps for quality,
 * speed, the main menu or subtitles and show them through showDialog. Kinds 4 and 5 react to note
 * extras by resuming playback or deleting a note. Kinds 6 and 7 open a chapter or lecture, 8 opens
 * a resource link, and any other kind logs how the note list is sorted. showDialog hands the props
 * to a PlayerSettingDialog through its arguments and drops shows that come too fast, using a time
 * stamp shared on the dialog class.
 */
package app.classroom

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.belvalia.belvalia.data.classroom.LectureNote
import com.belvalia.belvalia.data.classroom.PlaybackSpeedInfo
import com.belvalia.belvalia.data.classroom.PlayerSettingProps
import com.belvalia.belvalia.data.classroom.TextTrack
import com.belvalia.belvalia.data.interfaces.MyVideoQuality
import com.belvalia.belvalia.ui.classroom.ClassroomFragment
import app.classroom.player.PlayerSettingCallback
import app.belvalia.NoteSortTypes
import app.navigation3.UrlOpener
import course2.Chapter
import course2.Lecture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClassroomCallback(
    val fragment: ClassroomFragment,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(o1: Any?, o2: Any?) {
        when (kind) {
            0 -> with(fragment) {
                val item = o1 as MyVideoQuality?
                val items = o2 as List<MyVideoQuality>
                // The user's pick comes back through PlayerSettingCallback with kind 9, while the
                // speed and subtitle sheets use kinds 7 and 8.
                PlayerSettingProps.toQuality(item, items, PlayerSettingCallback(fragment, 9))
                    .showDialog(parentFragmentManager)
            }

            1 -> with(fragment) {
                val item = o1 as PlaybackSpeedInfo?
                val items = o2 as List<PlaybackSpeedInfo>
                PlayerSettingProps.toPlaybackSpeed(item, items, PlayerSettingCallback(fragment, 7))
                    .showDialog(parentFragmentManager)
            }

            2 -> with(fragment) {
                val items = o1 as List<PlayerSettingProps.Item.Main>
                val action = o2 as (PlayerSettingProps.Item.Main) -> Unit
                PlayerSettingProps.toMain(items, action)
                    .showDialog(parentFragmentManager)
            }

            3 -> with(fragment) {
                val item = o1 as TextTrack?
                val items = o2 as List<TextTrack>
                PlayerSettingProps.toSubtitle(item, items, PlayerSettingCallback(fragment, 8))
                    .showDialog(parentFragmentManager)
            }

            4 -> with(fragment) {
                o1 as String
                val extras = o2 as Bundle
                // Playback resumes only if the extras say the note was opened while playing and
                // the player is paused now; with no lifecycle owner nothing is launched.
                if (extras.getBoolean("KEY_NOTE_PLAYING", false) && !viewModel.playerController.player.isPlaying()) {
                    val playerController = viewModel.playerController
                    val lifecycleOwner = playerController.lifecycleOwner
                    if (lifecycleOwner != null) {
                        lifecycleOwner.lifecycleScope.launch { playerController.play() }
                    }
                }
            }

            5 -> with(fragment) {
                o1 as String
                val extras = o2 as Bundle
                // The empty default means no id was sent, so nothing is deleted; deletion runs on
                // the IO dispatcher in the view model's scope.
                extras.getString("KEY_DELETE_NOTE_ID", "")?.let {
                    if (it.isNotEmpty()) {
                        viewModel.run {
                            viewModelScope.launch(Dispatchers.IO) { deleteNote(it) }
                        }
                    }
                }
            }

            6 -> with(fragment) {
                val section = o1 as Section
                val chapter = o2 as Chapter
                // Launched in the view's lifecycle scope, so the open is cancelled if the view is
                // destroyed first.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { openChapter(section, chapter) }
            }

            7 -> with(fragment) {
                val lecture = o1 as Lecture
                val tabId = o2 as String
                // E.g. "TAB_ID_LECTURE_LIST" logs "chapterList"; any other tab id logs
                // "resources".
                val entrance = if (tabId == "TAB_ID_LECTURE_LIST") "chapterList" else "resources"

                val course = viewModel.course
                if (course != null) {
                    // The click is logged only when both the course and a section for the lecture
                    // id are found, but the lecture opens either way.
                    val section = viewModel.getSectionById(lecture.id)
                    if (section != null) {
                        tracker
                            .entranceClick(
                                entrance,
                                course.title,
                                course.id,
                                section.title,
                                section.id,
                                lecture.title,
                                lecture.id,
                            )
                    }
                }

                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { openLecture(lecture) }
            }

            8 -> with(fragment) {
                val resource = o1 as String
                val lecture = o2 as Lecture

                val course = viewModel.course
                if (course != null) {
                    val section = viewModel.getSectionById(lecture.id)
                    if (section != null) {
                        tracker
                            .entranceClick("resources", course.title, course.id, section.title, section.id, lecture.title, lecture.id)
                    }
                }

                // The link opens even when no click was logged.
                UrlOpener.open(hostContext, resource)
            }

            else -> with(fragment) {
                val type = o1 as NoteSortTypes
                val notes = o2 as List<LectureNote>
                viewModel.course?.let { course ->
                    val sections = notes.mapNotNull { note -> note.chapter }.distinct()
                    val sectionIds = sections.map { section -> section.id }
                    val sectionTitles = sections.map { section -> section.title }
                    val lectures = notes.mapNotNull { note -> note.section?.lecture }.distinct()
                    val lectureIds = lectures.map { lecture -> lecture.id }
                    val lectureTitles = lectures.map { lecture -> lecture.title }

                    // Any type other than ByChapter is logged as creation-time sorting.
                    val sort = if (type == NoteSortTypes.ByChapter) {
                        "noteSortByChapter"
                    } else {
                        "noteSortByCreationTime"
                    }
                    tracker
                        .noteListEntrance(sort, course.title, course.id, sectionTitles, sectionIds, lectureTitles, lectureIds)
                }
            }
        }
    }
}

private fun PlayerSettingProps.showDialog(fragmentManager: FragmentManager) {
    val bundle = Bundle()
    bundle.putParcelable("KEY_PLAYER_SETTING_PROPS", this)
    val dialog = PlayerSettingDialog()
    dialog.arguments = bundle
    val currentTimeMillis = System.currentTimeMillis()
    // lastShowTime is shared by every showDialog call and is updated even when the show is
    // skipped, so steady tapping keeps being ignored: shown at 1000 ms, taps at 1300 and 1700 give
    // 300 and 400 ms and are both dropped.
    val elapsed = currentTimeMillis - PlayerSettingDialog.lastShowTime
    PlayerSettingDialog.lastShowTime = currentTimeMillis
    // Ignore repeated requests within half a second
    if (elapsed > 500L) {
        dialog.show(fragmentManager, PlayerSettingDialog::class.java.simpleName)
    }
}
