package classroom

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import com.belvalia.belvalia.ui.classroom.ClassroomFragment
import course2.Chapter
import course2.Lecture

/**
 * The classroom's content under the player: the course's chapters, each a header that expands or
 * collapses its lectures; the current item is marked, and a click opens an item.
 */
@Composable
fun ScaffoldContent(fragment: ClassroomFragment, kind: Int) {
    val viewModel = fragment.viewModel
    val chapters by viewModel.chapters.asFlow().collectAsState(viewModel.chapters.value.orEmpty())
    val expanded by viewModel.chapterExpandedStates.asFlow().collectAsState(viewModel.chapterExpandedStates.value.orEmpty())
    val currentId by viewModel.currentModuleContentId.asFlow().collectAsState(viewModel.currentModuleContentId.value)
    LazyColumn(Modifier.fillMaxSize()) {
        chapters.forEach { chapter ->
            item(key = "chapter:" + chapter.id) { ChapterHeader(chapter) { viewModel.toggledChapterId.value = chapter.id.orEmpty() } }
            if (expanded[chapter.id.orEmpty()] ?: true) {
                items(chapter.moduleItems.filterIsInstance<Lecture>(), key = { "item:" + it.moduleContentId }) { lecture ->
                    LectureRow(lecture, lecture.moduleContentId == currentId) { viewModel.openItem(lecture) }
                }
            }
        }
    }
}

@Composable
fun ChapterHeader(chapter: Chapter, onToggle: () -> Unit) {
    Text(
        text = listOfNotNull(chapter.chapterNumber, chapter.title).joinToString(" "),
        fontWeight = FontWeight.Bold,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(16.dp)
    )
}

@Composable
fun LectureRow(lecture: Lecture, selected: Boolean, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 12.dp)) {
        Text(
            text = listOfNotNull(lecture.chapterNumber, lecture.title).joinToString(" "),
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
        )
    }
}
