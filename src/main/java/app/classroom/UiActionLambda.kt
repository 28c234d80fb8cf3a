/*
 * Packs many UI click handlers into one no-argument function object, with the behaviour picked by
 * an integer kind. The constructors fill the same four untyped slots (owner, data, state,
 * callback) in different orders, and invoke casts each slot back to the type its branch expects. A
 * kind must therefore be paired with slot contents of matching types, or a cast fails only when
 * the handler runs. Kind 0 returns a list of tab items and every other branch returns Unit.
 */
package app.classroom

import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.belvalia.BelvaliaTabItem
import com.belvalia.belvalia.data.apiresponses.ReviewResponse
import com.belvalia.belvalia.ui.accountsettings.AccountSettings
import com.belvalia.belvalia.ui.questionbeforebuy.CreateCommentFragment
import com.belvalia.belvalia.ui.review.ReportAbuseFragment
import com.belvalia.belvalia.ui.review.ReviewFragment
import course2.CourseDetail
import course.ReviewReportViolation
import intercom.IntercomWrapper
import java.math.BigDecimal
import kotlinx.coroutines.launch
import logging.Logger2
import question.CommentType
import question.CreateCommentAction
import question.QuestionListArgs
import report.ReviewReportActionViewModel
import settings.SettingItem
import ui.ReviewListScope
import app.core2.UiUtils
import intercom.IntercomUrlHandler
import app.navigation3.UrlOpener

class UiActionLambda : () -> Any? {
    /**
     * Selects the branch in invoke; any value outside 0 to 8 runs the else branch.
     */
    private val kind: Int
    private val owner: Any?
    private val data: Any?
    private val state: Any?
    private val callback: Any?

    constructor(
        scope: ReviewListScope,
        fragment: ReviewFragment,
        review: ReviewResponse,
        reportedCourse: MutableState<CourseDetail?>,
        canReport: MutableState<Boolean>,
    ) {
        // Kind 6 is the review report action, with the fragment as owner, the review as data and
        // the two states in state and callback.
        kind = 6
        owner = fragment
        data = review
        state = reportedCourse
        callback = canReport
    }

    /**
     * When the third and fourth arguments are both MutableState, Kotlin resolves to this more
     * specific overload, so the third argument becomes state; with other types the next
     * constructor is chosen and the third argument becomes callback.
     */
    constructor(
        owner: Any?,
        data: Any?,
        state: MutableState<*>,
        callback: MutableState<*>,
        kind: Int,
    ) {
        this.kind = kind
        this.owner = owner
        this.data = data
        this.state = state
        this.callback = callback
    }

    constructor(
        owner: Any?,
        data: Any?,
        callback: Any?,
        state: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.owner = owner
        this.data = data
        this.callback = callback
        this.state = state
    }

    constructor(
        onToggle: (Boolean) -> Unit,
        checked: MutableState<Boolean>,
        onFirst: () -> Unit,
        onSecond: () -> Unit,
    ) {
        // Kind 1 passes the negated checked value to onToggle, then runs onFirst and onSecond in
        // that order.
        kind = 1
        owner = onToggle
        state = checked
        data = onFirst
        callback = onSecond
    }

    public override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val expanded = (state as MutableState<Boolean>).value
                val first = owner as BelvaliaTabItem
                // When expanded, the tabs come in owner, data, callback order; otherwise only the
                // owner tab is returned.
                return if (expanded) {
                    listOf(first, data as BelvaliaTabItem, callback as BelvaliaTabItem)
                } else {
                    listOf(first)
                }
            }
            1 -> {
                val checked = state as MutableState<Boolean>
                (owner as (Boolean) -> Unit)(!checked.value)
                (data as () -> Unit)()
                (callback as () -> Unit)()
                return Unit
            }
            2 -> {
                (owner as FocusManager).clearFocus()
                (data as SoftwareKeyboardController?)?.hide()
                // Focus is cleared and the keyboard hidden before the state value reaches the
                // callback; a null keyboard controller is skipped.
                val value = (state as MutableState<*>).value
                (callback as (Any?) -> Unit)(value)
                return Unit
            }
            3 -> {
                UiUtils.hideKeyboard(owner as View)
                val fragment = data as CreateCommentFragment
                val viewModel = fragment.viewModel
                val type = (state as MutableState<CommentType>).value
                val content = (callback as MutableState<String>).value
                val item = fragment.detailViewModel
                // Only QUESTION comments whose detail item has an id are submitted; other types
                // are only logged. The launch does not wait, so Unit returns before createComment
                // finishes.
                when (type) {
                    CommentType.QUESTION -> {
                        val id = item.id
                        if (id != null) {
                            viewModel.viewModelScope.launch {
                                viewModel.createComment(id, content)
                            }
                        }
                    }
                    else -> Logger2.d("submit comment type error")
                }
                return Unit
            }
            4 -> {
                // A null course skips only the analytics event; navigation to the comment screen
                // still happens, with the course id from the args and null as the second argument.
                val course = owner as CourseDetail?
                if (course != null) {
                    val analyticsManager = state as AnalyticsManager
                    analyticsManager.logEvent(AnalyticsEvent.CLICK_ASK_QUESTION) {
                        it.putCourse(course)
                    }
                }
                val action = CreateCommentAction((callback as QuestionListArgs).courseId, null)
                (data as NavController).navigate(action)
                return Unit
            }
            5 -> {
                UiUtils.hideKeyboard(owner as View)
                val fragment = data as ReportAbuseFragment
                val viewModel = fragment.viewModel
                val target = fragment.sharedViewModel
                val violation = (state as MutableState<ReviewReportViolation?>).value
                val reason = (callback as MutableState<String>).value
                val lectureId = target.lectureId
                // Throws IllegalArgumentException when no violation is selected, before any report
                // is launched; the keyboard has already been hidden by then.
                requireNotNull(violation)
                viewModel.viewModelScope.launch {
                    viewModel.report(lectureId, violation, reason)
                }
                return Unit
            }
            6 -> {
                val reportedCourse = state as MutableState<CourseDetail?>
                val value = reportedCourse.value
                val fragment = owner as ReviewFragment
                // The report click is logged only when a course is set; the later non-null
                // assertion re-reads the same state.
                if (value != null) {
                    val viewModel = fragment.viewModel
                    fragment.analyticsManager.logCourseAction(
                        reportedCourse.value!!,
                        viewModel.isBought,
                        "clickFeedbackReport",
                        "courseDetail",
                        "courseFeedbackList",
                    )
                }
                // When reporting is allowed, opens the report destination with the review id, or
                // with an empty string if the id is null; otherwise it navigates to a fixed
                // destination id.
                if ((callback as MutableState<Boolean>).value) {
                    fragment.findNavController()
                        .navigate(
                            ReviewReportActionViewModel(
                                reviewId = (data as ReviewResponse).id
                                    ?: "",
                            ),
                        )
                } else {
                    fragment.findNavController().navigate(2131361861)
                }
                return Unit
            }
            7 -> {
                // toInt drops the fraction, so 12.9 becomes 12; values outside the Int range wrap
                // rather than fail.
                val amount = (data as BigDecimal).toInt()
                val analyticsManager = owner as AnalyticsManager
                analyticsManager.logEvent(AnalyticsEvent.CLICK_MONEY_POINT_HELP) {
                    it.putAmount(amount)
                }
                // The help page opens only after the event is logged, using the opener and wrapper
                // taken from the callback and state slots.
                IntercomUrlHandler.open(
                    callback as UrlOpener,
                    state as IntercomWrapper,
                    "https://help.example/zh-TW/collections/3190374",
                )
                return Unit
            }
            8 -> {
                val viewModel = (owner as AccountSettings).viewModel
                val errorState = state as MutableState<String?>
                // updateSetting reports errors through this lambda, which writes each message into
                // the shared error state.
                val onError: (String?) -> Unit = { errorState.value = it }
                val item = data as SettingItem
                viewModel.viewModelScope.launch {
                    viewModel.updateSetting(onError, item)
                }
                (callback as MutableState<Boolean>).value = false
                return Unit
            }
            else -> {
                (owner as SoftwareKeyboardController?)?.hide()
                val confirmText = state as MutableState<String>
                // Only the exact, case-sensitive text DELETE runs the data handler; any other
                // text, including an empty or lowercase one, runs the callback handler.
                if (confirmText.value == "DELETE") {
                    val handler = data as () -> Unit
                    handler()
                } else {
                    val handler2 = callback as () -> Unit
                    handler2()
                }
                return Unit
            }
        }
    }
}
