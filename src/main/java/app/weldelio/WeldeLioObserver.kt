/*
 * Reacts to values from the sources that WeldeLioFragment observes, with the constructor's type
 * code choosing one fixed branch for every call. Branches 0–3 and 6 unwrap course, category,
 * section or announcement data and copy it into the fragment's section adapters, refreshing only
 * the visible ones. Other branches log analytics through fragment.analyticsTracker and then
 * navigate with the fragment's nav controller, or pass comment, text-track, speed and quality
 * choices to the view model. Branches 4 and 7 first check whether the session is logged in. Each
 * branch casts its value directly, so a value of the wrong type throws ClassCastException.
 */
package app.weldelio

import android.view.View
import androidx.core.content.ContextCompat
import app.comment.commentMessageOf
import app.event.MutableEvent
import app.belvalia.InterestingCoursesState
import app.course.ui.CourseUiHelpers
import app.ui.helpers.StringBuilderUtils
import app.util.orFalse
import com.belvalia.belvalia.data.AnnouncementProps
import com.belvalia.belvalia.data.apiresponses.CommentResponse
import com.belvalia.belvalia.data.classroom.PlaybackSpeedInfo
import com.belvalia.belvalia.data.classroom.TextTrack
import com.belvalia.belvalia.data.interfaces.MyVideoQuality
import com.belvalia.belvalia.ui.weldelio.WeldeLioFragment
import com.belvalia.belvalia.util.video.settings.selectPlaybackSpeed
import com.belvalia.belvalia.util.video.settings.selectTextTrack
import java.util.Calendar

/**
 * Implementing Function1 lets the same class serve as any (Any?) -> Unit listener, with one
 * instance for each type code.
 */
class WeldeLioObserver(
    val fragment: WeldeLioFragment,
    val type: Int,
) : Function1<Any?, Unit> {

    /**
     * Generic casts such as List<CurriculumCategory> only check the outer List type at runtime.
     * Element types are never verified here.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p0: Any?) {
        when (type) {
            0 -> {
                // Null data skips the whole branch, so every adapter keeps the course it already
                // had.
                val course = (p0 as InterestingCoursesState<*>).data as CourseDetail?
                if (course != null) {
                    val infoAdapter = fragment.infoItem
                    infoAdapter.course = course
                    // Each adapter stores the course whether or not it is shown, but only a
                    // visible adapter gets notifyItemChanged(0). Position 0 is the only position
                    // ever refreshed.
                    if (infoAdapter.isVisible) {
                        infoAdapter.notifyItemChanged(0)
                    }
                    val shelfAdapter = fragment.shelfItem
                    shelfAdapter.course = course
                    if (shelfAdapter.isVisible) {
                        shelfAdapter.notifyItemChanged(0)
                    }
                    val teacherAdapter = fragment.teacherItem
                    teacherAdapter.course = course
                    if (teacherAdapter.isVisible) {
                        teacherAdapter.notifyItemChanged(0)
                    }
                    val curriculumAdapter = fragment.curriculumItem
                    curriculumAdapter.course = course
                    val proposalDueTime = course.proposalDueTime
                    val countdown = curriculumAdapter.countdown
                    // This is the due time minus the current time in milliseconds. For example, a
                    // due time of 10:00:00 and a current time of 09:59:00 give 60000. A past due
                    // time gives a negative value, which is passed on unchanged. It is set before
                    // the visible-row refresh below.
                    countdown.remainingMillis = proposalDueTime.time - Calendar.getInstance().timeInMillis
                    if (curriculumAdapter.isVisible) {
                        curriculumAdapter.notifyItemChanged(0)
                    }
                    // Restart the countdown towards the proposal due time
                    val previousTimer = countdown.timer
                    val isCounting = countdown.isCounting
                    // Cancelling the old timer first means that when the course is emitted again,
                    // only the newly created timer is left started on this countdown.
                    if (previousTimer != null) {
                        previousTimer.cancel()
                        isCounting.j(false)
                    }
                    // The new timer starts from the freshly computed remaining time, so every
                    // course emission restarts the count from the current moment.
                    val timer = ProposalCountdownTimer(countdown, countdown.remainingMillis)
                    countdown.timer = timer
                    timer.start()
                    isCounting.j(true)
                    val ctaAdapter = fragment.ctaItem
                    // The call-to-action adapter gets a fixed string resource as its title and
                    // course.willLearn as its content, not the course object.
                    val title = fragment.requireContext().getString(2132017545)
                    val willLearn = course.willLearn
                    ctaAdapter.title = title
                    ctaAdapter.content = willLearn
                    if (ctaAdapter.isVisible) {
                        ctaAdapter.notifyItemChanged(0)
                    }
                    val reviewsAdapter = fragment.reviewsItem
                    reviewsAdapter.course = course
                    if (reviewsAdapter.isVisible) {
                        reviewsAdapter.notifyItemChanged(0)
                    }
                    val footerAdapter = fragment.footerItem
                    val owner = course.owner
                    // A null owner leaves the footer untouched and unrefreshed, keeping any owner
                    // set earlier.
                    if (owner != null) {
                        footerAdapter.owner = owner
                        if (footerAdapter.isVisible) {
                            footerAdapter.notifyItemChanged(0)
                        }
                    }
                    val headerAdapter = fragment.headerItem
                    headerAdapter.course = course
                    if (headerAdapter.isVisible) {
                        headerAdapter.notifyItemChanged(0)
                    }
                    val relatedAdapter = fragment.relatedItem
                    relatedAdapter.course = course
                    if (relatedAdapter.isVisible) {
                        relatedAdapter.notifyItemChanged(0)
                    }
                }
            }
            1 -> {
                // The same list instance is handed to the header, teacher and curriculum adapters.
                val items = (p0 as InterestingCoursesState<*>).data as List<CurriculumCategory>?
                if (items != null) {
                    val headerAdapter = fragment.headerItem
                    headerAdapter.items = items
                    if (headerAdapter.isVisible) {
                        headerAdapter.notifyItemChanged(0)
                    }
                    val teacherAdapter = fragment.teacherItem
                    teacherAdapter.items = items
                    if (teacherAdapter.isVisible) {
                        teacherAdapter.notifyItemChanged(0)
                    }
                    val curriculumAdapter = fragment.curriculumItem
                    curriculumAdapter.items = items
                    if (curriculumAdapter.isVisible) {
                        curriculumAdapter.notifyItemChanged(0)
                    }
                }
            }
            2 -> {
                // This category list goes only to the related-courses adapter.
                val items = (p0 as InterestingCoursesState<*>).data as List<CurriculumCategory>?
                if (items != null) {
                    val relatedAdapter = fragment.relatedItem
                    relatedAdapter.items = items
                    if (relatedAdapter.isVisible) {
                        relatedAdapter.notifyItemChanged(0)
                    }
                }
            }
            3 -> {
                // The value arrives as a bare list, not wrapped in a state object. Null leaves the
                // info adapter unchanged.
                val sections = p0 as List<CourseSection>?
                if (sections != null) {
                    val infoAdapter = fragment.infoItem
                    infoAdapter.items = sections
                    if (infoAdapter.isVisible) {
                        infoAdapter.notifyItemChanged(0)
                    }
                }
            }
            4 -> {
                val response = p0 as CommentResponse?
                if (fragment.accountManager.session.isLoggedIn()) {
                    val viewModel = fragment.viewModel
                    // A null response, or a null result from commentMessageOf, emits an empty
                    // string. Nothing is emitted while logged out.
                    val message = (if (response != null) commentMessageOf(response) else null) ?: ""
                    (viewModel.commentEvent as MutableEvent).emit(message)
                } else {
                    // Not logged in: leave the course intro destination
                    val destination = CourseUiHelpers.findNavController(fragment).currentDestination
                    // When logged out, navigation happens only if the current destination has this
                    // specific id. From any other destination the call does nothing.
                    if (destination != null && destination.id == 2131362519) {
                        StringBuilderUtils.navigateTo(2131362484, CourseUiHelpers.findNavController(fragment))
                    }
                }
            }
            5 -> {
                val content = p0 as String
                // The expand event is logged whenever the course detail state holds a course, even
                // if content is empty.
                val state = fragment.viewModel.courseDetail.value as InterestingCoursesState<*>?
                if (state != null) {
                    val course = state.data as CourseDetail?
                    if (course != null) {
                        fragment.analyticsTracker.logCourseEvent(
                            course,
                            fragment.viewModel.isPurchased.value as Boolean?,
                            "expandCourseDetail",
                            null,
                            null,
                        )
                    }
                }
                // Empty content only logs and never navigates. Otherwise the content and a
                // string-resource title go to the detail screen.
                if (content.length != 0) {
                    val navController = CourseUiHelpers.findNavController(fragment)
                    val title = fragment.getString(2132017512)
                    navController.navigate(ContentDetailAction(content, title))
                }
            }
            6 -> {
                val announcements = (p0 as InterestingCoursesState<*>).data as List<AnnouncementProps>?
                if (announcements != null) {
                    // Only the first announcement is used. An empty list leaves the adapter
                    // unchanged.
                    val props = announcements.firstOrNull()
                    val announcementAdapter = fragment.announcementItem
                    if (props != null) {
                        announcementAdapter.announcement = props
                        if (announcementAdapter.isVisible) {
                            announcementAdapter.notifyItemChanged(0)
                        }
                    }
                }
            }
            7 -> {
                val commentId = p0 as String
                // A missing purchase value counts as not purchased.
                val isPurchased = fragment.viewModel.isPurchased.value as Boolean? ?: false
                val tracker = fragment.analyticsTracker
                // A null fragment.course throws NullPointerException here, before any logging or
                // navigation.
                val course = fragment.course!!
                tracker.logCourseEvent(
                    course,
                    isPurchased,
                    "clickFeedbackReport",
                    "courseDetail",
                    "courseFeedback",
                )
                // Logged-in users go to the block screen with the comment id. Logged-out users get
                // the same destination check as the comment branch.
                if (fragment.accountManager.session.isLoggedIn()) {
                    CourseUiHelpers.findNavController(fragment).navigate(ContentBlockAction(commentId))
                } else {
                    // Not logged in: leave the course intro destination
                    val destination = CourseUiHelpers.findNavController(fragment).currentDestination
                    if (destination != null && destination.id == 2131362519) {
                        StringBuilderUtils.navigateTo(2131362484, CourseUiHelpers.findNavController(fragment))
                    }
                }
            }
            8 -> {
                val reviewFlag = p0 as Boolean
                // A null course only skips the page log; navigation below still happens.
                val course = fragment.course
                if (course != null) {
                    val tracker = fragment.analyticsTracker
                    val id = course.id
                    tracker.logPageEvent("courseDetail", "courseFeedback", course.title, id)
                }
                val navController = CourseUiHelpers.findNavController(fragment)
                // The review screen takes the course id from the fragment's arguments, not from
                // course.id, together with the boolean passed in.
                val courseId = fragment.args.courseId
                navController.navigate(NavigateToWritingReview(courseId, reviewFlag))
            }
            9 -> {
                val expanded = p0 as Boolean
                // Only expanding is logged; collapsing does nothing.
                if (expanded) {
                    val isPurchased = fragment.viewModel.isPurchased.value as Boolean? ?: false
                    val tracker = fragment.analyticsTracker
                    val course = fragment.course!!
                    tracker.logCourseEvent(
                        course,
                        isPurchased,
                        "expandFeedbackDetail",
                        "courseDetail",
                        "courseFeedback",
                    )
                }
            }
            10 -> {
                // A null text is passed to the handler as is.
                val text = p0 as String?
                fragment.messageHandler.handle(text)
            }
            11 -> {
                val announcement = p0 as AnnouncementProps
                val course = fragment.course
                if (course != null) {
                    fragment.analyticsTracker.logCourseEvent(
                        course,
                        null,
                        "clickAnnouncement",
                        "courseDetail",
                        "announcement",
                    )
                }
                val navController = CourseUiHelpers.findNavController(fragment)
                // A null link becomes an empty string, and a null isExternal becomes false through
                // orFalse.
                val link = announcement.link ?: ""
                val isExternal = announcement.isExternal.orFalse()
                navController.navigate(AnnouncementsAction(link, isExternal))
            }
            12 -> {
                val track = p0 as TextTrack
                // The track choice is applied through the view model by selectTextTrack.
                selectTextTrack(fragment.viewModel, track)
            }
            13 -> {
                val info = p0 as PlaybackSpeedInfo
                // The speed choice is applied through the view model by selectPlaybackSpeed.
                selectPlaybackSpeed(fragment.viewModel, info)
            }
            14 -> {
                // The cast only checks that the value is a View; the view itself is not used.
                p0 as View
                // Guarded by isAdded, so a click that arrives after the fragment is removed does
                // nothing.
                if (fragment.isAdded) {
                    StringBuilderUtils.navigateTo(2131362476, CourseUiHelpers.findNavController(fragment))
                }
            }
            15 -> {
                val quality = p0 as MyVideoQuality
                // The chosen quality goes straight to the view model's player settings.
                fragment.viewModel.playerSettings.selectQuality(quality)
            }
            else -> {
                // This branch handles any type code outside 0–15. True shows one drawable on the
                // menu icon and false shows the other.
                val isSelected = p0 as Boolean
                if (isSelected) {
                    fragment.binding.menuIcon.setImageDrawable(
                        ContextCompat.getDrawable(fragment.requireContext(), 2131231071),
                    )
                } else {
                    fragment.binding.menuIcon.setImageDrawable(
                        ContextCompat.getDrawable(fragment.requireContext(), 2131231070),
                    )
                }
            }
        }
    }
}
