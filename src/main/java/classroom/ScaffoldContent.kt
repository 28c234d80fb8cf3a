/*
 * Turns the classroom view model's LiveData and flows into Compose state and lays out the screen
 * below the player from them. The progress card, notes tab and download logic come from the
 * ClassroomTabs functions. The tab, chapter toggles and item opening are written back to the view
 * model rather than held here, so only the note sort order is local state.
 */
package classroom

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import app.belvalia.NoteSortType
import com.belvalia.belvalia.R
import com.belvalia.belvalia.ui.classroom.ClassroomFragment
import course2.Chapter
import course2.Lecture

/**
 * The classroom's content under the player: the course's progress card, then two tabs. The lecture
 * tab lists the chapters, each a header that expands or collapses its lectures (the current item
 * marked, a click opens an item), with download buttons and the assets of a lecture; the notes tab
 * lists the lecture notes by time or by chapter.
 */
@Composable
fun ScaffoldContent(fragment: ClassroomFragment, kind: Int) {
    val viewModel = fragment.viewModel
    // Each LiveData's current value, or an empty list or map when unset, is used as the starting
    // state, so the first frame already shows what is known.
    val chapters by viewModel.chapters.asFlow().collectAsState(viewModel.chapters.value.orEmpty())
    val expanded by viewModel.chapterExpandedStates.asFlow().collectAsState(viewModel.chapterExpandedStates.value.orEmpty())
    val currentId by viewModel.currentModuleContentId.asFlow().collectAsState(viewModel.currentModuleContentId.value)
    val progress by viewModel.progressState.collectAsState()
    val notes by viewModel.notes.collectAsState()
    // Read so that a download's change redraws the buttons; the states come from the tracker.
    val downloads by viewModel.downloadedLectureKeys.asFlow().collectAsState(emptySet())
    // The tab is kept by the view model (0 lectures, 1 notes).
    val tab by viewModel.selectedTab.asFlow().collectAsState(viewModel.selectedTab.value ?: 0)
    // The sort order survives configuration changes through rememberSaveable but, unlike the tab,
    // is not kept by the view model.
    var sortType by rememberSaveable { mutableStateOf(NoteSortType.ByTime) }
    val ask: (PendingConfirmation) -> Unit = { showConfirmDownloadDialog(fragment, it) }
    Column(Modifier.fillMaxSize()) {
        // The progress card is left out while the progress state is null.
        progress?.let { state -> ProgressCard(state) { fragment.onProgressAction(state) } }
        TabRow(selectedTabIndex = tab) {
            Tab(selected = tab == 0, onClick = { viewModel.selectedTab.value = 0 }, text = { Text(stringResource(R.string.classroom_tab_lectures)) })
            Tab(selected = tab == 1, onClick = { viewModel.selectedTab.value = 1 }, text = { Text(stringResource(R.string.classroom_tab_notes)) })
        }
        LazyColumn(Modifier.fillMaxSize()) {
            if (tab == 1) {
                // The notes.let only reads the notes state so that a new value recomposes the
                // list; the list shown comes from sortedNotes for the current order.
                notesTab(fragment, notes.let { viewModel.sortedNotes(sortType) }, sortType) { sortType = it }
                // Returning here keeps the chapter items out of the notes tab.
                return@LazyColumn
            }
            chapters.forEach { chapter ->
                item(key = "chapter:" + chapter.id) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A click writes the chapter id to toggledChapterId, with a null id
                        // written as an empty string; the expanded flag comes back through
                        // chapterExpandedStates and is not changed here.
                        Column(Modifier.weight(1f)) { ChapterHeader(chapter) { viewModel.toggledChapterId.value = chapter.id.orEmpty() } }
                        TextButton(onClick = { onChapterDownloadClick(viewModel, chapter, ask) }) { Text(stringResource(R.string.classroom_download_chapter)) }
                    }
                }
                // A chapter with no entry in the map counts as expanded, so chapters are open
                // until toggled.
                if (expanded[chapter.id.orEmpty()] ?: true) {
                    // Only Lecture instances among the module items are listed; keys use
                    // moduleContentId, the same value compared with currentId to mark the current
                    // item.
                    items(chapter.moduleItems.filterIsInstance<Lecture>(), key = { "item:" + it.moduleContentId }) { lecture ->
                        LectureRow(lecture, lecture.moduleContentId == currentId) { viewModel.openItem(lecture) }
                        Row(Modifier.padding(start = 16.dp)) {
                            // Only items of type Lecture get a download button; quizzes and other
                            // types get none.
                            if (lecture.type == course2.ModuleItemType.Lecture) {
                                // downloads is read only to subscribe to changes; the state is
                                // taken from the tracker at composition and captured for the
                                // click, so label and action agree.
                                val state = downloads.let { downloadStateOf(viewModel, lecture) }
                                TextButton(onClick = { onDownloadClick(viewModel, lecture, state, ask) }) { Text(downloadLabel(state)) }
                            }
                            if (hasAssets(lecture)) {
                                TextButton(onClick = { fragment.openAssets(lecture, chapter) }) {
                                    Text(stringResource(R.string.classroom_assets, lecture.assets.size))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * A chapter's number and title, leaving out whichever is null, joined by a space in bold; a click
 * anywhere on the full-width row calls onToggle.
 */
@Composable
fun ChapterHeader(chapter: Chapter, onToggle: () -> Unit) {
    Text(
        text = listOfNotNull(chapter.chapterNumber, chapter.title).joinToString(" "),
        fontWeight = FontWeight.Bold,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(16.dp)
    )
}

/**
 * A lecture's number and title in one row, indented more than the chapter header and bold when it
 * is the current item; a click anywhere on the row calls onClick.
 */
@Composable
fun LectureRow(lecture: Lecture, selected: Boolean, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 12.dp)) {
        Text(
            text = listOfNotNull(lecture.chapterNumber, lecture.title).joinToString(" "),
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
        )
    }
}
