/*
 * Reacts to a tapped chapter item according to its type. Lectures are loaded and selected.
 * Assignments are logged to analytics, selected and opened in a custom tab. Quizzes are logged,
 * selected and, for premium users, navigated to. Analytics events go out only when the view model
 * returns a course.
 */
package app.classroom

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.core2.isTrue
import course2.Chapter
import course2.Lecture
import course2.ModuleItemType
import app.navigation3.UrlOpener
import kotlinx.coroutines.launch

internal fun ClassroomFragment.handleModuleItem(chapter: Chapter, lecture: Lecture) {
    when (lecture.type) {
        ModuleItemType.Lecture -> {
            // Loading runs in the view model's scope rather than one bound to this fragment, and
            // the lecture id is selected right after the launch.
            viewModel.viewModelScope.launch { loadLectureCoroutine() }
            viewModel.selectLecture(lecture.lectureId)
        }

        ModuleItemType.Assignment -> {
            val premium = viewModel.isPremium.value.isTrue()
            // Premium users get the assignment itself and others get its info page, so a tab opens
            // on both paths.
            val url = if (premium) {
                lecture.assignmentUrl
            } else {
                lecture.assignmentInfoUrl
            }

            val course = viewModel.course()
            if (course != null) {
                analyticsManager().sendChapterListEvent(
                    action = "chapterList",
                    isPremium = premium,
                    courseTitle = course.title,
                    courseId = course.id,
                    chapterTitle = chapter.title,
                    chapterId = chapter.id,
                    lectureTitle = lecture.title,
                    lectureId = lecture.id
                )
            }

            viewModel.selectAssignment(lecture.assignmentId)

            UrlOpener.openChromeCustomTab(webViewController, url)
        }

        ModuleItemType.Quiz -> {
            val premium = viewModel.isPremium.value.isTrue()
            val course = viewModel.course()
            if (course != null) {
                analyticsManager().sendChapterListQuizEvent(
                    action = "chapterList",
                    isPremium = premium,
                    courseTitle = course.title,
                    courseId = course.id,
                    chapterTitle = chapter.title,
                    chapterId = chapter.id,
                    lectureTitle = lecture.title,
                    lectureId = lecture.id
                )
            }

            viewModel.selectQuiz(lecture.quizId)

            // Non-premium users get the analytics event and the selection but no navigation. A
            // premium item whose content or courseId is null also stays on this screen.
            if (premium) {
                lecture.content?.courseId?.let { courseId ->
                    val event = ActionToQuiz(
                        courseId = courseId,
                        quizLessonId = lecture.id
                    )
                    findNavController().navigate(event)
                }
            }
        }
    }
}
