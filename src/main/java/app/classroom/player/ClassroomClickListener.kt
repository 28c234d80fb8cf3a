/*
 * Handles clicks on the classroom player's controls, with the action chosen by the integer kind
 * fixed at construction. Branches 1 to 3 read the current course, module and module item from the
 * fragment's view model. Most branches then send an analytics event and act by reloading the
 * classroom, showing a note, opening a Chrome custom tab, navigating to a quiz, or asking the view
 * model to move to another lecture. Branches 2 and 3 wrap their work in runCatching and hand any
 * exception to Logger2.e instead of letting it reach the click dispatcher.
 */
package app.classroom.player

import android.view.View
import androidx.navigation.fragment.findNavController
import app.classroom.ActionToQuiz
import app.logging.Logger2
import app.navigation3.UrlOpener
import com.belvalia.belvalia.ui.classroom.ClassroomFragment
import com.belvalia.belvalia.util.ui.BelvaliaPlayerView
import course2.ModuleItemType

/**
 * Click handling for the classroom player controls; [kind] selects which control this listener serves.
 */
class ClassroomClickListener(
    private val fragment: ClassroomFragment,
    private val kind: Int
) : View.OnClickListener {

    /**
     * The player-view constructor always builds the kind 1 (note) listener for the given fragment.
     */
    constructor(view: BelvaliaPlayerView, fragment: ClassroomFragment) : this(fragment, 1)

    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 reloads the whole classroom without sending any event.
            0 -> {
                fragment.loadClassroom()
            }

            1 -> {
                // The progress event is sent only when course, module and current item are all
                // non-null, and any missing title or id is sent through orEmpty.
                fragment.viewModel.currentCourse()?.let { courseQuality ->
                    fragment.viewModel.currentModule()?.let { courseChapter ->
                        fragment.viewModel.currentModuleItem.value?.let { courseLecture ->
                            fragment.analyticsManager.sendLectureProgressEvent(
                                "videoPlayer",
                                courseQuality.title.orEmpty(),
                                courseQuality.id.orEmpty(),
                                courseChapter.title.orEmpty(),
                                courseChapter.id.orEmpty(),
                                courseLecture.title.orEmpty(),
                                courseLecture.id.orEmpty()
                            )
                        }
                    }
                }
                // The note is shown even when the event above was skipped.
                fragment.showNoteAtCurrentPosition()
            }

            2 -> {
                // A failure inside this branch is logged and swallowed, so the click leaves the
                // screen as it was.
                runCatching {
                    // isBought has three states: true (bought) opens the current item's target,
                    // false selects the next free lecture after it, and null (not known yet) does nothing.
                    when (fragment.viewModel.isBought.value) {
                        true -> {
                            fragment.viewModel.currentModuleItem.value?.let { lecture ->
                                when (lecture.type) {
                                    ModuleItemType.Assignment -> {
                                        // For an assignment, this event carries true (kind 3 sends
                                        // false), and then the assignmentUrl opens in a custom
                                        // tab. The tab opens even if course or module is null.
                                        fragment.viewModel.currentCourse()?.let { courseQuality ->
                                            fragment.viewModel.currentModule()?.let { courseChapter ->
                                                fragment.analyticsManager.sendLectureEvent(
                                                    "videoPlayer",
                                                    true,
                                                    courseQuality.title.orEmpty(),
                                                    courseQuality.id.orEmpty(),
                                                    courseChapter.title.orEmpty(),
                                                    courseChapter.id.orEmpty(),
                                                    lecture.title.orEmpty(),
                                                    lecture.id.orEmpty(),
                                                )
                                            }
                                        }
                                        UrlOpener.openChromeCustomTab(
                                            fragment.webViewController,
                                            lecture.assignmentUrl.orEmpty()
                                        )
                                    }

                                    ModuleItemType.Quiz -> {
                                        // The view model's courseId is the value that goes to
                                        // analytics as the course id and to ActionToQuiz as its
                                        // first argument, with the item's quizId second. When
                                        // courseId is null, the branch does nothing: no event and
                                        // no navigation.
                                        val quizId = fragment.viewModel.courseId.value
                                        if (quizId != null) {
                                            fragment.viewModel.currentCourse()?.let { courseQuality ->
                                                fragment.viewModel.currentModule()?.let { courseChapter ->
                                                    fragment.analyticsManager.sendBooleanLectureEvent(
                                                        "videoPlayer",
                                                        null,
                                                        courseQuality.title.orEmpty(),
                                                        quizId,
                                                        courseChapter.title.orEmpty(),
                                                        courseChapter.id.orEmpty(),
                                                        lecture.title.orEmpty(),
                                                        lecture.id.orEmpty()
                                                    )
                                                }
                                            }
                                            fragment.findNavController().navigate(
                                                ActionToQuiz(
                                                    quizId,
                                                    lecture.quizId
                                                )
                                            )
                                        }
                                    }

                                    else -> Unit
                                }
                            }
                        }

                        // Not bought: the click selects the next free lecture.
                        false -> {
                            fragment.viewModel.selectNextFreeLecture()
                        }

                        null -> Unit
                    }
                }.onFailure(Logger2::e)
            }

            3 -> {
                runCatching {
                    // Kind 3 does not check isBought. Only an assignment item reacts, opening its
                    // assignmentInfoUrl after an event with false, so a click on any other item
                    // type does nothing.
                    fragment.viewModel.currentModuleItem.value?.let { lecture ->
                        when (lecture.type) {
                            ModuleItemType.Assignment -> {
                                fragment.viewModel.currentCourse()?.let { courseQuality ->
                                    fragment.viewModel.currentModule()?.let { courseChapter ->
                                        fragment.analyticsManager.sendLectureEvent(
                                            "videoPlayer",
                                            false,
                                            courseQuality.title.orEmpty(),
                                            courseQuality.id.orEmpty(),
                                            courseChapter.title.orEmpty(),
                                            courseChapter.id.orEmpty(),
                                            lecture.title.orEmpty(),
                                            lecture.id.orEmpty(),
                                        )
                                    }
                                }
                                UrlOpener.openChromeCustomTab(
                                    fragment.webViewController,
                                    lecture.assignmentInfoUrl.orEmpty()
                                )
                            }

                            else -> Unit
                        }
                    }
                }.onFailure(Logger2::e)
            }

            4 -> {
                // Kind 4 moves to the next lecture whether or not it is free, unlike the
                // not-bought path of kind 2.
                fragment.viewModel.selectNextLecture()
            }

            else -> {
                // Every other kind, including negative values, only resets the session timer.
                fragment.viewModel.resetSessionTimer()
            }
        }
    }
}
