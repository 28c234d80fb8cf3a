/*
 * Renders one row of a lazy list of module items for a single chapter. The item's type picks a
 * lecture, assignment or quiz composable, and that row's extra state is looked up from the
 * MutableState lists. Reading `.value` inside `invoke` makes the row recompose when those states
 * change. Callbacks are wrapped so that `chapter` is passed as the first argument to the caller's
 * handlers. A divider follows every row except the one at `itemCount - 1`.
 */
package app.classroom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import course2.Assignment
import course2.Chapter
import course2.LectureProgress
import course2.ModuleItemType
import course2.Quiz
import course2.QuizStatus
import modifiers.listItem
import moduleitems.ChapterItemContent
import moduleitems.ItemAssignmentContent
import moduleitems.QuizItemContent

class LessonItemContent(
    val items: List<SelectedModuleItem>,
    val onItemClick: (Chapter, SelectedModuleItem) -> Unit,
    val chapter: Chapter,
    val onLectureClick: (Chapter, Any?, Any?) -> Unit,
    val onLectureAction: (Chapter, Any?) -> Unit,
    val onEvent: (Any?) -> Unit,
    val itemCount: Int,
    val lectures: MutableState<List<LectureProgress>>,
    val currentLectureId: MutableState<String?>,
    val isExpanded: MutableState<Boolean>,
    val progressMap: MutableState<Map<String, ChapterProgress>>,
    val assignments: MutableState<List<Assignment>>,
    val quizzes: MutableState<List<Quiz>>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // `index` must be within `items`; the lazy list is expected to size itself so this never
        // goes out of range.
        val item = items[index]
        // The three type checks are independent; an item of any other type draws nothing but the
        // divider.
        if (item.type == ModuleItemType.Lecture) {
            val lec = item.item
            // `progress` is null when no progress entry matches this lecture, and `find` takes the
            // first match if ids repeat.
            val progress = lectures.value.find { it.lectureId == lec.lectureId }
            // `currentLectureId` holds the single selected id, which is compared against lecture,
            // assignment and quiz ids alike.
            val isCurrent = currentLectureId.value == lec.lectureId
            val hasAssets = lec.assets.isNotEmpty()
            val hasDesc = lec.descriptionContentBlocks.isNotEmpty()
            ChapterItemContent(
                Modifier.listItem().fillMaxWidth(),
                item,
                isCurrent,
                isExpanded.value,
                hasAssets,
                hasDesc,
                progress,
                progressMap.value,
                { onItemClick(chapter, it) },
                { first, second -> onLectureClick(chapter, first, second) },
                { onLectureAction(chapter, it) },
                { onEvent(it) },
            )
        }
        if (item.type == ModuleItemType.Assignment) {
            val isSelected = currentLectureId.value == item.item.assignmentId
            // `details` is null when no assignment with this id has been loaded.
            val details = assignments.value.find { it.assignmentId == item.item.assignmentId }
            ItemAssignmentContent(
                Modifier.listItem().fillMaxWidth(),
                isSelected,
                item,
                details,
                isExpanded.value,
                { onItemClick(chapter, it) },
            )
        }
        if (item.type == ModuleItemType.Quiz) {
            val isSelected = currentLectureId.value == item.item.quizId
            val quiz = quizzes.value.find { it.quizId == item.item.quizId }
            // A score is shown only for completed quizzes: a completed quiz with `isPassed` true
            // gives true, while an unfinished or unfound quiz gives null.
            val score = if (quiz?.status == QuizStatus.Completed) quiz?.isPassed else null
            // The click handler ignores the composable's argument and always reports this row's
            // `item`.
            QuizItemContent(
                Modifier.listItem().fillMaxWidth(),
                isSelected,
                item.displayCounter.toString(),
                item.item.title,
                score,
                isExpanded.value,
                { onItemClick(chapter, item) },
            )
        }
        // This uses `itemCount` rather than `items.size`: with `itemCount` 5, rows 0 to 3 get a
        // divider and row 4 does not.
        if (index < itemCount - 1) {
            // The box fills the row behind the divider with a background colour, and the 2dp
            // divider is inset 1dp on each side.
            Box(
                modifier = Modifier
                    .listItem()
                    .fillMaxWidth()
                    .background(colorResource(2131099692), RectangleShape),
            ) {
                Divider(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 1.dp),
                    color = colorResource(2131100627),
                    thickness = 2.dp,
                )
            }
        }
    }
}
