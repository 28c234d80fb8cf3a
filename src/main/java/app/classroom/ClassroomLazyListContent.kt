/*
 * Builds the lazy list for the course outline from Compose state holders and callbacks: an
 * optional title row, then one header item for each chapter. When a chapter is expanded, its
 * header is followed by one item for each of its sections. Each chapter's download badge is worked
 * out here from the enabled flag and the status map. Section rows get the shared state holders and
 * callbacks so they can read and update selection, expansion, download and progress themselves.
 * State values are read each time invoke runs, so the items reflect them as they are at that
 * moment.
 */
package app.classroom

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import app.download.DownloadStatus
import app.download.Downloading
import course2.Chapter

internal class ClassroomLazyListContent(
    private val title: MutableState<String?>,
    private val chapters: MutableState<List<Chapter>>,
    private val isEnabled: MutableState<Boolean>,
    private val statusMap: MutableState<Map<String?, DownloadStatus?>>,
    private val expandedMap: MutableState<Map<String, Boolean>>,
    private val viewModel: ClassroomViewModel,
    private val onChapterClick: (Chapter, Boolean) -> Unit,
    private val onSectionClick: (String?, Int) -> Unit,
    private val onLessonClick: (String, Int, Boolean) -> Unit,
    private val onLessonPlay: (String, Int) -> Unit,
    private val onDownload: (String?) -> Unit,
    private val sectionState: MutableState<String?>,
    private val selectedSection: MutableState<String?>,
    private val expandedSections: MutableState<Set<String>>,
    private val downloadState: MutableState<Map<String, DownloadStatus>>,
    private val progressState: MutableState<Map<String, Float>>
) : kotlin.jvm.functions.Function1<androidx.compose.foundation.lazy.LazyListScope, kotlin.Unit> {
    override fun invoke(scope: LazyListScope) {
        // The title row is added only for a non-null title; an empty string still produces a row.
        title.value?.let { nonNullTitle ->
            scope.item {
                TopTitle(text = nonNullTitle, chapters = chapters)
            }
        }
        for (chapter in chapters.value) {
            // When downloads are disabled, every chapter shows Queued whatever its status. When
            // enabled, Downloading maps to DownloadingState(0), a missing status maps to
            // NoDownloadState.Idle, and Completed or other status maps to NoDownloadState.Completed.
            val chapterDownloadState = if (isEnabled.value) {
                when (statusMap.value[chapter.id]) {
                    app.download.DownloadStatus.Idle, null -> NoDownloadState.Idle
                    app.download.DownloadStatus.Completed -> NoDownloadState.Completed
                    is Downloading -> DownloadingState(0)
                    else -> NoDownloadState.Completed
                }
            } else {
                NoDownloadState.Queued
            }
            // A null section list counts as empty, so the chapter header still appears but no
            // section items follow, even when expanded.
            val sections = chapter.sectionList ?: emptyList()
            val sectionCount = sections.size
            // Chapters missing from expandedMap default to expanded, so an empty map shows every
            // section.
            val isExpanded = expandedMap.value[chapter.id] ?: true
            // The header is given the same expansion flag that decides below whether section items
            // are added, keeping the header and its sections consistent.
            scope.item {
                ContentPaddingLambda(
                    isExpanded = isExpanded,
                    chapter = chapter,
                    downloadState = chapterDownloadState,
                    viewModel = viewModel,
                    onChapterClick = onChapterClick
                )
            }
            if (isExpanded) {
                // Indices run from 0 to sectionCount minus 1; each row gets the whole section list
                // and its index rather than the section itself.
                scope.items(sectionCount) { index ->
                    LessonItemContent(
                        sections = sections,
                        onSectionClick = onSectionClick,
                        chapter = chapter,
                        onLessonClick = onLessonClick,
                        onLessonPlay = onLessonPlay,
                        onDownload = onDownload,
                        sectionCount = sectionCount,
                        sectionState = sectionState,
                        selectedSection = selectedSection,
                        isEnabled = isEnabled,
                        expandedSections = expandedSections,
                        downloadState = downloadState,
                        progressState = progressState,
                        index = index
                    )
                }
            }
        }
    }
}
