/*
 * Packs many small click and cleanup handlers into one Function0, with caseIndex choosing the
 * behaviour. Its three captured values sit in untyped slots and are read back with casts. Callers
 * build it through a constructor that places each capture in the slot its case expects, and invoke
 * then casts the slots and runs that case. Most cases return Unit, case 13 returns a new
 * CoursePagingSource, and any index without its own case runs the sheet-hiding branch. A capture
 * of the wrong type shows up only when invoke runs, as a ClassCastException.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.analytics2.AnalyticsTracker
import app.analytics2.ClickEvent
import app.analytics2.CourseEvent
import app.analytics2.MoneyPointTrackingLambda
import app.analytics2.ReplyCourseQAEvent
import app.classroom.Section
import app.comment.CommentDetailViewState
import app.compose2.WritingReviewState
import app.course.paging.CoursePagingSource
import app.explore.ExploreViewModel
import app.navigation3.UrlOpener
import app.repository.LearningRepository
import app.analytics2.BannerTrackingLambda
import app.ui.screens2.SheetController
import com.belvalia.belvalia.data.interfaces.MyAsset
import com.belvalia.belvalia.ui.checkout.CouponSelectionFragment
import com.belvalia.belvalia.ui.checkout.PhysicalCampaignFragment
import com.belvalia.belvalia.ui.classroom.ClassroomFragment
import com.belvalia.belvalia.ui.review.WritingReviewFragment
import course2.Chapter
import course2.Lecture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.math.BigDecimal

class CheckoutActionLambda(
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg1: Any?,
    private val caseIndex: Int
) : Function0<Any?> {

    // Each constructor stores its captures in the slots read by its case.
    constructor(arg1: MutableState<*>, arg2: Any?, arg3: MutableState<*>, caseIndex: Int) :
        this(arg2, arg3, arg1, caseIndex)

    /**
     * Fixes caseIndex to 6. The String lands in arg2 and is the code that case 6 passes to the
     * Function1 after running the Function0.
     */
    constructor(arg3: Function0<*>, arg1: Function1<*, *>, arg2: String) :
        this(arg2, arg3, arg1, 6)

    /**
     * Fixes caseIndex to 13, with the second String going into arg1 as the filter and the first
     * into arg2 as the source.
     */
    constructor(arg3: LearningRepository, arg2: String, arg1: String) :
        this(arg2, arg3, arg1, 13)

    /**
     * Fixes caseIndex to 10, matching the FocusRequester, view state and tracker that case 10
     * reads.
     */
    constructor(arg2: FocusRequester, arg1: MutableState<*>, arg3: AnalyticsTracker) :
        this(arg2, arg3, arg1, 10)

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val referralCode = arg1 as MutableState<String>
                val code = arg2 as String
                val fragment = arg3 as CouponSelectionFragment
                // The two checks exclude each other. An empty referral code with a non-empty code
                // shows Loading, and a non-empty referral code shows Empty. When both are empty,
                // neither state is set.
                if (referralCode.value.isEmpty() && code.isNotEmpty()) {
                    fragment.handleCouponState(ClickState.Loading)
                }
                if (referralCode.value.isNotEmpty()) {
                    fragment.handleCouponState(ClickState.Empty)
                }
                // The result is posted before navigateUp, so the previous screen can read couponId
                // when it becomes active again.
                fragment.setFragmentResult(
                    requestKey = "couponSelectionRequestKey",
                    result = bundleOf(
                        *arrayOf(
                            Pair("couponId", referralCode.value)
                        )
                    )
                )
                fragment.findNavController().navigateUp()
                return Unit
            }

            1 -> {
                val serverTime = arg1 as MutableState<Boolean>
                val fragment = arg2 as PhysicalCampaignFragment
                val showProgressBar = arg3 as MutableState<Boolean>
                // While the progress bar shows, leaving is blocked and only the flag is raised.
                // Navigation up happens only when no progress is showing.
                if (showProgressBar.value) {
                    serverTime.value = true
                } else {
                    fragment.findNavController().navigateUp()
                }
                return Unit
            }

            2 -> {
                val onConfirmCheckoutAction = arg1 as Function0<Unit>
                val confirmCheckoutAction = arg2 as Function1<ConfirmCheckoutAction, Unit>
                val confirmBottomSheetTestTag = arg3 as Function0<Unit>
                val event = "confirm"
                val currentAction = ConfirmCheckoutAction(event)
                // The calls run in a fixed order: the confirm action is sent first, then the
                // Function0 in arg3, then the one in arg1.
                confirmCheckoutAction.invoke(currentAction)
                confirmBottomSheetTestTag.invoke()
                onConfirmCheckoutAction.invoke()
                return Unit
            }

            3 -> {
                val onCourseSelected = arg1 as Lecture
                val moduleSelected = arg2 as Function2<String, Lecture, Unit>
                val selectedCourse = arg3 as MyAsset
                // Forwards the asset url together with the Lecture held in arg1.
                moduleSelected.invoke(selectedCourse.url, onCourseSelected)
                return Unit
            }

            4 -> {
                val currentSelectedSeason = arg1 as MutableState<Chapter?>
                val nowPlayingChapter = arg2 as ClassroomFragment
                val courseSelectedLecture = arg3 as MutableState<Lecture?>
                // Each non-null selection launches its own coroutine in the view model scope. Both
                // work items may run, and neither waits for the other.
                currentSelectedSeason.value?.let {
                    val viewModel = nowPlayingChapter.viewModel
                    viewModel.viewModelScope.launch { viewModel.markChapterRead(it) }
                }
                courseSelectedLecture.value?.let {
                    val viewModel = nowPlayingChapter.viewModel
                    viewModel.viewModelScope.launch { viewModel.processModuleItem(it) }
                }
                return Unit
            }

            5 -> {
                val chapter = arg1 as Section
                val onModuleSelected = arg2 as Function2<Chapter, Lecture, Unit>
                val moduleItem = arg3 as Chapter
                // The Chapter comes from arg3 and the Lecture from the Section's item.
                onModuleSelected.invoke(moduleItem, chapter.item)
                return Unit
            }

            6 -> {
                val onReferralRegisterClicked = arg1 as Function1<String, Unit>
                val referralCode = arg2 as String
                val checkButtonFocusRequester = arg3 as Function0<Unit>
                // The Function0 runs before the code is handed to the Function1.
                checkButtonFocusRequester.invoke()
                onReferralRegisterClicked.invoke(referralCode)
                return Unit
            }

            7 -> {
                val isDialogExpanded = arg1 as MutableState<Boolean>
                val exploreViewModel = arg2 as ExploreViewModel
                val onBannerClickEvent = arg3 as Function1<NavDirections, Unit>
                // The dialog is collapsed and the banner click tracked before the directions are
                // passed to the callback.
                if (isDialogExpanded.value) {
                    isDialogExpanded.value = false
                }
                val sender = exploreViewModel.analyticsTracker
                sender.dispatchEvent(ClickEvent.CLICK_BANNER, BannerTrackingLambda("homepage", 6))
                onBannerClickEvent.invoke(ActionOnlyNavDirections(2131361888))
                return Unit
            }

            8 -> {
                val onDismissRequest = arg1 as Function0<Unit>
                val focusManager = arg2 as FocusManager
                val keyboardController = arg3 as SoftwareKeyboardController?
                focusManager.clearFocus()
                keyboardController?.hide()
                onDismissRequest.invoke()
                return Unit
            }

            9 -> {
                val emailError = arg1 as MutableState<String>
                val isEmailFocused = arg2 as MutableState<Boolean>
                val passwordError = arg3 as MutableState<String>
                // Drops the email focus flag and resets both error messages to empty.
                isEmailFocused.value = false
                emailError.value = ""
                passwordError.value = ""
                return Unit
            }

            10 -> {
                val viewState = arg1 as MutableState<CommentDetailViewState>
                val courseCommentContentEdit = arg2 as FocusRequester
                val analyticsManager = arg3 as AnalyticsTracker
                val course = viewState.value.course
                // The reply event is sent only when both course and comment are present, but focus
                // is requested in every case.
                if (course != null && viewState.value.comment != null) {
                    val replyId = viewState.value.comment?.id!!
                    val likeCount = viewState.value.comment?.likeCount!!
                    analyticsManager.dispatchEvent(CourseEvent.REPLY_COURSE_QA, ReplyCourseQAEvent(course, replyId, likeCount))
                }
                courseCommentContentEdit.requestFocus()
                return Unit
            }

            11 -> {
                val resendVerificationEmail = arg1 as MutableState<WritingReviewState>
                val keyboardController = arg2 as SoftwareKeyboardController?
                val reviewFragment = arg3 as WritingReviewFragment
                keyboardController?.hide()
                // A reviewed state updates the existing review by its id. Otherwise, if a review
                // is present, the refresh result is posted and the review reloaded by course id.
                // With no review, only the keyboard is hidden.
                if (resendVerificationEmail.value.isReviewed) {
                    val viewModel = reviewFragment.viewModel
                    val reviewId = resendVerificationEmail.value.review?.id!!
                    viewModel.viewModelScope.launch { viewModel.updateReview(reviewId) }
                } else if (resendVerificationEmail.value.review != null) {
                    reviewFragment.setFragmentResult("BOUGHT_COURSES_NEED_REFRESH", bundleOf())
                    val viewModel = reviewFragment.viewModel
                    val courseId = reviewFragment.args.courseId
                    viewModel.viewModelScope.launch { viewModel.refreshReview(courseId) }
                }
                return Unit
            }

            12 -> {
                val onRechargeRecordClick = arg2 as AnalyticsTracker
                val rechargeRecord = arg1 as UrlOpener
                val remainingPoint = arg3 as BigDecimal
                // toInt drops the fraction of the remaining points, so 12.75 is tracked as 12. The
                // event is sent before the browser tab opens.
                onRechargeRecordClick.dispatchEvent(
                    ClickEvent.CLICK_RECHARGE_HISTORY,
                    MoneyPointTrackingLambda(remainingPoint.toInt(), 4)
                )
                rechargeRecord.openChromeCustomTab("https://platform.example/moneyPoint")
                return Unit
            }

            13 -> {
                val filter = arg1 as String
                val source = arg2 as String
                val courseApplication = arg3 as LearningRepository
                // This is the only case that returns a value: a new paging source over the
                // repository's courseApi, so each invoke yields a fresh source.
                return CoursePagingSource(
                    courseApplication.courseApi,
                    source,
                    filter
                )
            }

            14 -> {
                val dateFields = arg1 as WeakReference<*>
                val phoneErrorText = arg2 as WeakReference<*>
                val message = arg3 as WeakReference<*>
                // Clears all three weak references, so their referents are no longer reachable
                // through them.
                phoneErrorText.clear()
                message.clear()
                dateFields.clear()
                return Unit
            }

            else -> {
                // Any index without its own case ends up here, including negative ones.
                val conversationId = arg1 as MutableState<Boolean>
                val scope = arg2 as CoroutineScope
                val sheetController = arg3 as SheetController
                // The flag becomes false only after hide has returned inside the coroutine, so it
                // stays true until then.
                scope.launch {
                    sheetController.hide()
                    conversationId.value = false
                }
                return Unit
            }
        }
    }
}
