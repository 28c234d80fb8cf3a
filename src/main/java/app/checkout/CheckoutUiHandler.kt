/*
 * Sends sixteen unrelated callbacks through one class. Branch picks the body, and the three
 * captured values take a different type in each, so a handler must always be built with the
 * captures its branch casts to. Several branches fill a LazyListScope with header and list items.
 * Others show a message, navigate, hand on text or sign-up events, or connect a LiveData to
 * Compose state. Every branch returns Unit except 13, which returns what d_2.K gives back, and 14,
 * which returns the result of onDispose.
 */
package app.checkout

import android.view.View
import androidx.appcompat.widget.w1_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.analytics2.AnalyticsEvent
import app.classroom.ClassroomComposables
import app.classroom.LazyItemRenderer
import app.comment.CommentViewModel
import app.comment.CourseViewModel
import app.coupon.Failure
import app.ui.compose.SelectFromExistsCoupon
import app.ui.compose.SubmitState
import app.coupon.SubmitStateNone
import app.ui.compose.SubmitStateType
import app.ui.compose.Success
import app.data.db.AppInfoBuilder
import app.explore.ExploreViewModel
import app.format.CommentItemRenderer
import app.home.CategoryCourseItem
import app.home.HomeSectionHeader
import app.compose.LazyItemContent
import app.list.ListItemContent
import app.navigation.navigateToCategory
import app.notification.NotificationType
import app.paging.LoadingFooter
import app.paging.PagingListItem
import app.share.ShareDialogFragment
import app.signup.SignUpEvent
import app.belvalia.InterestingCoursesState
import app.ui.helpers.copyOf
import app.ui.helpers.putString
import app.ui.hideKeyboard
import coil.ImageLoader
import coil.request.ImageRequest
import com.facebook.share.internal.d_2
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.CommentResponse
import com.belvalia.belvalia.ui.checkout.CouponSelectionFragment
import com.belvalia.belvalia.ui.modifypassword.ModifyPasswordFragment
import course2.Category2
import kotlin.coroutines.Continuation

/** Callbacks holding three captured values each; [branch] selects which one runs. */
class CheckoutUiHandler(
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?,
    val branch: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> {
                val v = capturedFirst as View
                val fragment = capturedSecond as CouponSelectionFragment
                // Three outcomes map to ClickConfirmCouponCode flags: (true, false) for Success,
                // (true, true) for a code that matches an existing coupon, and (false, false) for
                // Failure and the five listed error types. Only these three reach the reset to
                // SubmitStateNone after the when. Any other state returns early and stays in
                // checkoutErrorLiveData.
                when (p1 as SubmitState) {
                    is Success -> {
                        v.hideKeyboard()
                        // The same call sequence on the value built from the view and a string
                        // resource also appears in both arms of branch 7.
                        val snackbar = x8.h_2.g(v, fragment.getString(R.string.coupon_confirm_success), -1)
                        val context = snackbar.h
                        snackbar.h(ContextCompat.getColor(context, 2131099808))
                        snackbar.i(ContextCompat.getColor(context, 2131100612))
                        snackbar.d()
                        snackbar.j()
                        fragment.handleCouponState(ClickConfirmCouponCode(true, false))
                    }
                    is SelectFromExistsCoupon -> {
                        v.hideKeyboard()
                        fragment.handleCouponState(ClickConfirmCouponCode(true, true))
                    }
                    is Failure,
                    SubmitStateType.NOT_FOUND,
                    SubmitStateType.EXPIRED,
                    SubmitStateType.NOT_APPLICABLE,
                    SubmitStateType.ALREADY_USED,
                    SubmitStateType.NETWORK_ERROR,
                    -> {
                        fragment.handleCouponState(ClickConfirmCouponCode(false, false))
                    }
                    else -> return Unit
                }
                (capturedThird as CheckoutViewModel).checkoutErrorLiveData.value = SubmitStateNone
                Unit
            }
            1 -> {
                val lazyListScope = p1 as LazyListScope
                val title = capturedSecond as String
                // The header is emitted as its own item ahead of the list, so list index 0 becomes
                // the second item of the lazy column.
                lazyListScope.item {
                    ClassroomComposables.HomePageHeader(title)
                }
                val list = capturedFirst as List<Any?>
                val onItemClick = capturedThird as Function1<Any?, Unit>
                // Items are addressed by position and carry no key, so after a reorder each slot
                // keeps its state by index rather than following its element.
                lazyListScope.items(list.size) { index ->
                    LazyItemRenderer(list[index], onItemClick)
                }
                Unit
            }
            2 -> {
                val lazyListScope = p1 as LazyListScope
                val pagingItems = capturedFirst as LazyPagingItems<Any>
                val onFirst = capturedSecond as Function1<Any?, Unit>
                val onSecond = capturedThird as Function1<Any?, Unit>
                // Reading pagingItems[index] lets the paging library see which positions are on
                // screen and load further pages. An entry may be null while its page is still
                // loading.
                lazyListScope.items(pagingItems.itemCount) { index ->
                    PagingListItem(pagingItems[index], onFirst, onSecond)
                }
                // The footer is added only while an append is in progress. For example, scrolling
                // near the end starts the next page load, and the footer shows until that load
                // stops being Loading.
                if (pagingItems.loadState.append is LoadState.Loading) {
                    lazyListScope.item {
                        LoadingFooter()
                    }
                }
                Unit
            }
            3 -> {
                val lazyListScope = p1 as LazyListScope
                val interestingCoursesState = capturedFirst as InterestingCoursesState
                // A null course list is treated as empty, so no items are emitted.
                val courses = interestingCoursesState.courses ?: emptyList()
                val onFirst = capturedSecond as Function1<Any?, Unit>
                val onSecond = capturedThird as Function1<Any?, Unit>
                // Keys come from each course id, so Compose keeps item state across reorders. Two
                // courses with the same id in one list make the lazy layout throw.
                lazyListScope.items(courses, key = { it.id }) { course ->
                    LazyItemContent(course, interestingCoursesState, onFirst, onSecond)
                }
                Unit
            }
            4 -> {
                p1 as Category2
                val viewModel = capturedFirst as ExploreViewModel
                viewModel.analyticsManager.sendSectionEvent(
                    null,
                    "homepageMore",
                    "hobby",
                    null,
                )
                // The category comes from the captured state's current value. If that value is
                // null, the fallback name is passed to navigateToCategory, and its result goes to
                // the captured callback.
                val str = (capturedThird as MutableState<Category2?>).value
                val str2 = str?.uniqueName ?: ""
                val co = navigateToCategory(str2)
                (capturedSecond as Function1<Any?, Unit>).invoke(co)
                Unit
            }
            5 -> {
                val lazyListScope = p1 as LazyListScope
                val interestingCoursesState = capturedFirst as InterestingCoursesState
                val courses = interestingCoursesState.courses ?: emptyList()
                val category = capturedSecond as Category2
                val onClick = capturedThird as Function1<Any?, Unit>
                // Each item receives the whole course list as well as its own course and the
                // captured category.
                lazyListScope.items(courses) { course ->
                    CategoryCourseItem(course, category, onClick, courses)
                }
                Unit
            }
            6 -> {
                val lazyListScope = p1 as LazyListScope
                // The header always comes first, even when the list is empty.
                lazyListScope.item { HomeSectionHeader() }
                val list = capturedFirst as List<Any?>
                val onItemClick = capturedSecond as Function1<Any?, Unit>
                // The second callback takes the item plus an Int, unlike the one-argument click
                // callback.
                val onItemAction = capturedThird as Function2<Any?, Int, Unit>
                lazyListScope.items(list) { item ->
                    ListItemContent(item, onItemClick, onItemAction)
                }
                Unit
            }
            7 -> {
                val fragment = capturedFirst as ModifyPasswordFragment
                // On success, the text in capturedSecond is shown and the screen is popped. On
                // failure, the text in capturedThird is shown with a different first colour, and
                // the screen stays open.
                if (p1 as Boolean) {
                    val snackbar = x8.h_2.g(fragment.binding.root, capturedSecond as String, -1)
                    val context = snackbar.h
                    snackbar.h(ContextCompat.getColor(context, 2131099808))
                    snackbar.i(ContextCompat.getColor(context, 2131100612))
                    snackbar.d()
                    snackbar.j()
                    fragment.findNavController().navigateUp()
                } else {
                    val snackbar = x8.h_2.g(fragment.binding.root, capturedThird as String, -1)
                    val context = snackbar.h
                    snackbar.h(ContextCompat.getColor(context, 2131099804))
                    snackbar.i(ContextCompat.getColor(context, 2131100612))
                    snackbar.d()
                    snackbar.j()
                }
                Unit
            }
            8 -> {
                val keyboardController = capturedFirst as SoftwareKeyboardController?
                keyboardController?.hide()
                // The callback receives the text before it is cleared; swapping these two steps
                // would hand it an empty string. A null keyboard controller simply skips the hide.
                with(capturedThird as MutableState<String>) {
                    (capturedSecond as Function1<Any?, Unit>).invoke(value)
                    value = ""
                }
                Unit
            }
            9 -> {
                // When the captured flag is true, the messenger opens with the comment's text, or
                // an empty string if there is no comment. Otherwise, the profile action runs only
                // from the verify sheet, because NavController throws for an action the current
                // destination does not define.
                val cmt = p1 as CommentResponse?
                if ((capturedThird as MutableState<Boolean>).value) {
                    (capturedFirst as CommentViewModel).intercomWrapper.openMessenger(
                        cmt?.let { CommentItemRenderer.commentText(it) } ?: "",
                    )
                } else {
                    val controller = capturedSecond as NavController
                    val currentDestinationId = controller.currentDestination?.id
                    if (currentDestinationId == R.id.verifyUrlSheetDialog) {
                        controller.navigate(R.id.action_sheet_verify_to_profile)
                    }
                }
                Unit
            }
            10 -> {
                // This follows branch 9 but uses CourseViewModel and compares the current
                // destination with a raw resource id.
                val cmt = p1 as CommentResponse?
                if ((capturedThird as MutableState<Boolean>).value) {
                    (capturedFirst as CourseViewModel).intercomWrapper.openMessenger(
                        cmt?.let { CommentItemRenderer.commentText(it) } ?: "",
                    )
                } else {
                    val controller = capturedSecond as NavController
                    val currentDestinationId = controller.currentDestination?.id
                    if (currentDestinationId == 2131362547) {
                        controller.navigate(R.id.action_sheet_verify_to_profile)
                    }
                }
                Unit
            }
            11 -> {
                val appEvent = p1 as AnalyticsEvent
                val string = capturedFirst as String
                val notificationType = capturedSecond as NotificationType
                val str = capturedThird as String
                appEvent.params.copyOf().also {
                    it.putString("notificationId", string)
                    it["notifierKey"] = notificationType.key
                    it["location"] = str
                }
                Unit
            }
            12 -> {
                val url = p1 as String
                val fragment = capturedFirst as ShareDialogFragment
                // The invite message fills the string resource with capturedSecond and then the
                // URL from p1, in that order.
                val string = fragment.getString(R.string.share_invite_message, capturedSecond as String, url)
                // A detached fragment has no activity, so nothing is loaded then. Otherwise a new
                // ImageLoader is created on each call. It loads the image address from
                // capturedThird, and enqueue returns at once, with the result arriving later on
                // the target built below.
                fragment.activity?.let { activity ->
                    val imageLoader = ImageLoader(activity)
                    val builder = ImageRequest.Builder(activity)
                    builder.data(capturedThird as String)
                    val target = w1_2()
                    target.X = fragment
                    target.Y = activity
                    target.Z = string
                    target.k0 = null
                    target.l0 = activity
                    target.m0 = string
                    target.n0 = null
                    builder.target(target)
                    imageLoader.enqueue(builder.build())
                }
                Unit
            }
            13 -> {
                val continuation = p1 as Continuation<*>
                val appInfoBuilder = capturedFirst as AppInfoBuilder
                // The result of d_2.K is returned as is rather than replaced by Unit, so the
                // caller receives it.
                d_2.K(
                    appInfoBuilder,
                    capturedSecond as String,
                    capturedThird as ArrayList<*>,
                    continuation,
                )
            }
            14 -> {
                val scope = p1 as DisposableEffectScope
                val state = capturedThird as MutableState<Any?>
                // The observer is kept in a val so that onDispose can remove this same instance; a
                // fresh lambda there would not match it.
                val observer = Observer<Any?> { state.value = it }
                val liveData = capturedFirst as LiveData<Any?>
                // Because it is bound to the captured lifecycle owner, the observer gets values
                // only while the owner is active, and it receives the current value once it
                // becomes active.
                liveData.observe(capturedSecond as LifecycleOwner, observer)
                // This call's result is the branch's return value, as the DisposableEffect block
                // requires.
                scope.onDispose { liveData.removeObserver(observer) }
            }
            else -> {
                // Each sign-up event goes to its own optional callback, and a null callback drops
                // the event. CompleteLearningGoal is never forwarded.
                when (val event = p1 as SignUpEvent) {
                    is SignUpEvent.UserSignedUp -> {
                        (capturedFirst as Function1<Any?, Unit>?)?.invoke(event)
                    }
                    is SignUpEvent.UserVerifiedEmail -> {
                        (capturedSecond as Function1<Any?, Unit>?)?.invoke(event)
                    }
                    is SignUpEvent.SwitchAccountPressed -> {
                        (capturedThird as Function1<Any?, Unit>?)?.invoke(event)
                    }
                    is SignUpEvent.CompleteLearningGoal -> Unit
                }
                Unit
            }
        }
    }
}
