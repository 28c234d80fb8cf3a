/*
 * Implements one single-argument function object that serves as many unrelated callbacks: the kind
 * number picks a branch of invoke, and the two captured values are cast to whatever that branch
 * needs. A caller builds an instance with a kind and its captures, then hands it to a listener,
 * observer, layout or lazy-list API, which calls invoke with its one argument. Branches cover
 * course-card constraints, video player handling, coupon selection, layout measurement into
 * Compose state, lazy list content, clicks with analytics, event parameter maps and a text field
 * update. The instance holds no state between calls beyond what its captured objects hold.
 */
package app.composables

import app.analytics2.AnalyticsEvent
import app.analytics.AnalyticsManager
import app.analytics.CourseParams
import app.analytics.EventParams
import app.analytics.PurchasePlanParams

import app.checkout.CheckoutViewModel
import app.checkout.CouponCancelled
import app.checkout.CouponSelectionDirections
import app.checkout.GiftRecipient

import app.classroom.ItemIndexAccessor

import app.weldelio.ContentBlockCallbacks
import app.weldelio.ContentBlockErrorView
import app.weldelio.ContentBlockViewHolder
import app.weldelio.FullscreenVideoDialog
import app.weldelio.VideoBlockViewHolder
import app.weldelio.tracking.CourseEventParams

import app.explore.ExploreTopic
import app.explore.ExploreTopicHeader
import app.explore.ExploreTopicRow
import app.explore.HomepageTopicTracker

import app.home.TopicChip
import app.home.TopicKeySelector

import app.model.CardMode
import course2.Coupon
import app.model.Course
import course2.CourseSummary
import app.model.HighlightedCardMode

import app.navigation.ExploreRoutes

import app.purchase.PurchaseUiState

import app.search.SearchActions
import app.search.SearchController
import app.search.ui.SearchState

import app.topic.TopicItem

import app.tracking.CourseParamsWriter

import app.ui.ItemKeyAccessor

import app.ui.helpers.MapUtils
import app.util.ui.TextChangeWatcher

import app.video.settings.PlayerSettingsView

import android.text.TextWatcher
import android.view.View

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DismissValue
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.google.android.material.textfield.TextInputEditText
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.purchase.PurchasePlanResponse
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest
import com.belvalia.belvalia.ui.checkout.CheckoutFragment
import com.belvalia.belvalia.ui.checkout.CouponSelectionFragment
import com.belvalia.belvalia.ui.weldelio.WeldeLioFragment
import com.belvalia.belvalia.ui.explore.PopularCourseFragment
import com.belvalia.belvalia.ui.explore.RecommendedCourseFragment
import com.belvalia.belvalia.ui.login.LoginMainDialog
import com.belvalia.belvalia.ui.purchase.PurchaseFragment
import com.belvalia.belvalia.ui.review.ReviewFragment
import com.belvalia.belvalia.util.ui.BelvaliaPlayerView
import com.belvalia.belvalia.util.video.settings.PlayerSettingsItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Single-argument callback whose body is chosen by [kind]; [capture1] and [capture2] hold the captured values.
 */
class LambdaDispatcher(
  val capture1: Any?,
  val kind: Int,
  val capture2: Any?,
) : (Any?) -> Any? {

  /**
   * Puts the fragment in capture1 and the state in capture2 under kind 29; itemScope is not
   * stored. No branch matches 29, so these instances reach the else branch that logs feedback
   * expansion.
   */
  constructor(itemScope: I.c_2, fragment: ReviewFragment, selectedCourse: MutableState<*>) : this(fragment, 29, selectedCourse)

  /**
   * Each branch casts p1 and the captures to fixed types, so an instance built with the wrong kind
   * for its captures fails with ClassCastException. Every branch returns Unit except kind 11,
   * which returns true.
   */
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> {
    // ConstraintSet of the course card
      val scope = p1 as s1.y_2
      // The same 16f is used both to build the start guideline and for the task added below.
      val margin = 16f
      val startGuideline = scope.f(margin)
      // Reads the counter and advances it, so this guideline gets the current number and the next
      // call gets a fresh one; if Z is 3, this guideline uses 3 and Z becomes 4.
      val guidelineId = scope.Z
      scope.Z = guidelineId + 1
      val tasks = scope.k0 as ArrayList<Any?>
      tasks.add(s1.o_2(guidelineId, margin, 0))
      scope.n(5)
      // Passes the raw IEEE bit pattern of the margin as an Int, not a rounded value.
      scope.n(java.lang.Float.floatToIntBits(margin))
      val endGuideline = s1.m_2(0, guidelineId)
      val groupCover = s1.j_2("group_cover")
      val coverBarrier = scope.e(arrayOf(groupCover), 12)
      val textTitle = s1.j_2("text_title")
      val groupInfo = s1.j_2("group_info")
      val bookmarkStart = s1.m_2(-2, "btn_bookmark")
      // Only the ordinal 3 layout uses this value: 2f for HighlightedCardMode and -2f for any
      // other mode.
      val moneyPointMargin = if ((capture1 as CardMode) != HighlightedCardMode) -2f else 2f
      val titleInfoBarrier = scope.h(arrayOf(textTitle, groupInfo), s1.f_2.c)
      val coverInfoBarrier = scope.d(arrayOf(groupCover, groupInfo), 8)
      val coverConstraints = s1.i_2(groupCover.a)
      a.a_2.P(coverConstraints.e, coverConstraints.c.c, 0.0f, 6)
      a4.a_2.Q(coverConstraints.d, startGuideline, 0.0f, 6)
      tasks.addAll(coverConstraints.b)
      scope.o(textTitle, CoverAlignedConstraints(groupCover, coverBarrier, endGuideline, 0))
      // Ordinals 0 and 1 place the title/info barrier and info group the same way apart from the
      // flag passed (0 or 1). Ordinal 1 also places the bookmark and money-point group, 2 places
      // only the info group, and 3 places only the money-point group against the cover.
      when ((capture2 as CourseCardLayout).ordinal) {
        0 -> {
          scope.c(titleInfoBarrier, BarrierConstraints(groupCover, 0))
          scope.o(groupInfo, InfoGroupConstraints(coverBarrier, endGuideline, textTitle, groupCover, 0))
        }
        1 -> {
          scope.c(titleInfoBarrier, BarrierConstraints(groupCover, 1))
          scope.o(groupInfo, InfoGroupConstraints(coverBarrier, endGuideline, textTitle, groupCover, 1))
          val bookmark = s1.i_2("btn_bookmark")
          a.a_2.P(bookmark.e, coverInfoBarrier, 0.0f, 6)
          a4.a_2.Q(bookmark.f, endGuideline, 0.0f, 6)
          tasks.addAll(bookmark.b)
          val moneyPoint = s1.i_2("group_money_point")
          a.a_2.P(moneyPoint.e, coverInfoBarrier, 2f, 4)
          a4.a_2.Q(moneyPoint.d, coverBarrier, 0.0f, 6)
          a4.a_2.Q(moneyPoint.f, bookmarkStart, 0.0f, 6)
          moneyPoint.g(m4.e_2(s1.z_2.Y, 22))
          tasks.addAll(moneyPoint.b)
        }
        2 -> scope.o(groupInfo, CoverAlignedConstraints(groupCover, coverBarrier, endGuideline, 1))
        3 -> {
          val moneyPoint = s1.i_2("group_money_point")
          a.a_2.P(moneyPoint.g, groupCover.e, moneyPointMargin, 4)
          a4.a_2.Q(moneyPoint.d, coverBarrier, 0.0f, 6)
          tasks.addAll(moneyPoint.b)
        }
        else -> throw NoWhenBranchMatchedException()
      }
      Unit
    }

    1 -> {
    // course card toggle
      val checked = p1 as Boolean
      (capture1 as (CourseCardItem, Boolean) -> Unit).invoke(capture2 as CourseCardItem, checked)

        Unit
    }
    2 -> {
    // attach or detach the video player
      val visible = p1 as Boolean
      val holder = capture1 as VideoBlockViewHolder
      // True clears the player from the container's view; false attaches the controller to the
      // container and binds it to capture2.
      if (visible) {
        holder.binding.videoPlayerContainer.getPlayerView().setPlayer(null)
      } else {
        val playerController = holder.playerHolder.controller
        val playerView = holder.binding.videoPlayerContainer
        playerController.attachTo(playerView)
        playerController.bindLifecycle(capture2 as androidx.lifecycle.S_2)
      }
      Unit
    }
    3 -> {
    // on full screen click
      val fullscreen = p1 as Boolean
      (capture1 as WeldeLioFragment).detachPlayer(capture2 as WeldeLioFragment)
      if (fullscreen) {
          FullscreenVideoDialog().show(capture2.childFragmentManager, "key.fragment.fullscreen_video_dialog")
      }

        Unit
    }
    4 -> {
    // open coupon selection with the current purchase plans
      val coupon = p1 as Coupon?
      val navController = (capture1 as CheckoutFragment).findNavController()
      val purchasePlanIds = ((capture2 as State<List<PurchasePlanResponse>>).value).map { it.id }.toTypedArray()
      // A null coupon is sent as an empty id; the plan ids keep the order of the current state, so
      // plans "a" and "b" give arrayOf("a", "b").
      navController.navigate(CouponSelectionDirections(coupon?.id ?: "", purchasePlanIds))
      Unit
    }
    5 -> {
    // coupon clicked: a second click on the selected coupon clears the selection
      val it: String = p1 as String
      val fragment = capture1 as CouponSelectionFragment
      // A click on the coupon that is already selected clears the selection with an empty code;
      // any other coupon first cancels the current one through CouponCancelled, then becomes
      // selected.
      if (it == (capture2 as State<*>).value) {
        fragment.viewModel.selectCoupon("", true)
      } else {
        fragment.handleEvent(CouponCancelled)
        fragment.viewModel.selectCoupon(it, true)
      }

        Unit
    }
    6 -> {
    // observer
      val list = p1 as List<*>?
      val liveData = capture1 as androidx.lifecycle.f0_2<Any?>
      val viewModel = capture2 as CheckoutViewModel
      // d() is called again after n(), so the reselection check uses whatever d() returns at that
      // point.
      if (liveData.d() == true) {
        liveData.n(viewModel.couponObserver)
      }

      if (list != null && liveData.d() != true) {
        // Reselects the code that is already selected, and only when a list arrived.
        viewModel.selectCoupon(viewModel.selectedCouponCode, true)
      }

        Unit
    }
    7 -> {
      (capture1 as (SentToRequest, GiftRecipient) -> Unit).invoke(p1 as SentToRequest, capture2 as GiftRecipient)

        Unit
    }
    8 -> {
    // on playback setting changed
      val it: PlayerSettingsItem = p1 as PlayerSettingsItem
      val settingsView = capture1 as PlayerSettingsView
      val dataSource = settingsView.dataSource
      // The setting is applied with the settings view's own data source, read at the time of the
      // change.
      settingsView.applySetting(capture2 as BelvaliaPlayerView, it, dataSource)

        Unit
    }
    9 -> {
    // store a fifth of the measured width

      val coordinates = p1 as LayoutCoordinates
      // toInt truncates the dp value: a 500 px width gives 100 px, which at density 2.5 is 40 dp
      // and stores 40.
      val widthFraction = coordinates.size.width * 0.2f
      val width = with(capture1 as Density) { widthFraction.toDp() }.value.toInt()

      (capture2 as MutableIntState).intValue = width

        Unit
    }
    10 -> {
    // topic selected
      val topic = ((capture2 as State<List<TopicItem>>).value).getOrNull(p1 as Int)
      (capture1 as (String) -> Unit).invoke(topic?.title ?: "")

        Unit
    }
    11 -> {
    // on dismiss value change
      if (p1 != DismissValue.Default) {
          (capture1 as SnackbarData).dismiss()

          (capture2 as (() -> Unit)?)?.invoke()

      }

        true
    }

    12 -> {
    // show or hide the error view

      val it: Boolean = p1 as Boolean
      val onRetry = (capture2 as ContentBlockCallbacks).onRetry

      val holder = capture1 as ContentBlockViewHolder
      val binding = holder.binding
      // The error content is set and the read-more group hidden only when showing; hiding only
      // changes the error view's visibility, so read-more stays as it was.
      if (it) {
          binding.errorView.setContent {
              ContentBlockErrorView(holder, onRetry)
          }
          binding.groupReadMore.visibility = View.GONE
      }
      binding.errorView.visibility = if (it) View.VISIBLE else View.GONE

        Unit
    }

    13 -> {
        val directions = capture1 as NavDirections
        val fragment = capture2 as WeldeLioFragment

        // Both analytics events are logged before the navigation check, and they are logged only
        // for this one action id; fragment.course must be non-null when that action is used.
        if (directions.actionId == 2131361882) {
            val analyticsManager = fragment.analyticsManager
            val course = fragment.course!!
            analyticsManager.logEvent(AnalyticsEvent.COURSE_INTRO_ACTION, CourseEventParams(course, 4))
            analyticsManager.logSecondaryEvent(AnalyticsEvent.COURSE_INTRO_ACTION, CourseEventParams(course, 5))
        }

        // navigate only while the course intro screen is still the current destination
        runCatching {
            // Failures while navigating are caught and logged with Timber, so they don't reach the
            // caller.
            if (fragment.findNavController().currentDestination?.id == R.id.weldeLioFragment) {
                fragment.findNavController().navigate(directions)
            }
        }.exceptionOrNull()?.let { Timber.e(it) }
        Unit
    }

    14 -> {
    // Collect : error message
      (capture1 as ContentBlockCallbacks).reportError(capture2 as String)

        Unit
    }
    15 -> { // LazyColumn content: header, then one item per topic
      val scope = p1 as LazyListScope
      // The header is added without a key; each topic row is keyed by its id, so ids must be
      // unique in the list, as LazyList keys must be.
      scope.item { ExploreTopicHeader() }
      val topics = capture1 as ArrayList<ExploreTopic>
      topics.forEachIndexed { index, topic ->
        val onTopicClick = capture2 as (ExploreTopic) -> Unit
        scope.item(key = topic.id) {
          ExploreTopicRow(topic, onTopicClick, index, topics)
        }
      }

        Unit
    }

    16 -> {
    // click listener:  Popular course
      val course = p1 as CourseCardItem
      val fragment = capture2 as PopularCourseFragment

      (capture1 as CoroutineScope).launch { fragment.openCourse(course) }

        Unit
    }
    17 -> {
    // click listener:  Recommended Item
      val course = p1 as CourseCardItem
      val fragment = capture2 as RecommendedCourseFragment

      (capture1 as CoroutineScope).launch { fragment.openCourse(course) }

        Unit
    }
    18 -> {
    // keep the largest measured height
        val coordinates = p1 as LayoutCoordinates
        val state = capture2 as MutableFloatState
        val density = capture1 as Density
        val currentHeight = state.floatValue
        // The stored value only grows: with 100 stored, a 300 px height at density 2 gives 150 dp
        // and is kept, while a smaller height later is ignored.
        if (currentHeight < with(density) { coordinates.size.height.toDp() }.value) {
            state.floatValue = with(density) { coordinates.size.height.toDp() }.value
        }
        Unit
    }
    19 -> {
    // on topic clicked
      val it: ExploreTopic = p1 as ExploreTopic

      val analyticsManager = (capture1 as HomepageTopicTracker).analyticsManager
      // Logs the click with the "homepage" location before navigating to the topic route through
      // the captured callback.
      analyticsManager.logCourseClick(it.id, "homepage", null, 1)
      (capture2 as (Any?) -> Unit)(ExploreRoutes.topic(it.id))

        Unit

    }
    20 -> {
    // store the measured width
        val coordinates = p1 as LayoutCoordinates
        // Unlike kind 9, the full width is stored as a Dp with no truncation.
        val width = with(capture1 as Density) { coordinates.size.width.toDp() }
        (capture2 as MutableState<Dp>).value = width

        Unit
    }
    21 -> { // LazyRow content
      val scope = p1 as LazyListScope
      val keySelector = TopicKeySelector(6)
      val topics = capture1 as List<Any?>
      val onTopicClick = capture2 as (Any?) -> Unit
        // The item count is the list size when this content runs; keys and content types come from
        // the accessors over the same list.
        scope.items(
            count = topics.size,
            key = ItemKeyAccessor(topics, 23, keySelector),
            contentType = ItemIndexAccessor(topics, 8),
        ) { index ->
            TopicChip(topics, index, onTopicClick)
        }

        Unit
    }

    22 -> {
    // observer: dismiss login dialog
      (capture1 as SavedStateHandle).remove<Boolean>("KEY_LOGIN_DISMISS")
      (capture2 as LoginMainDialog).onLoginDismissed()

        Unit
    }

    23 -> {
    // on purchase plan clicked, purchase product
      val productId = p1 as String
      val fragment = capture1 as PurchaseFragment
      val analyticsManager = fragment.analyticsManager
      val uiState = capture2 as State<PurchaseUiState>
      // The product id must match a plan in the current state, since the !! below needs a plan
      // with money points.
      val plan = uiState.value.plans.firstOrNull { it.productId == productId }
      val moneyPoints = plan?.moneyPoints?.toInt()!!
      val balance = uiState.value.balance.toInt()
      // Money points and balance are converted to Int before both analytics events, and both
      // events are logged before the purchase starts.
      analyticsManager.logEvent(AnalyticsEvent.PURCHASE_PLAN_CLICK, PurchasePlanParams(moneyPoints, balance, 0))
      analyticsManager.logSecondaryEvent(AnalyticsEvent.PURCHASE_PLAN_CLICK, PurchasePlanParams(moneyPoints, balance, 1))

      val purchaseViewModel = fragment.viewModel
      val activity = fragment.requireActivity()
      // The activity is taken at click time, and the purchase runs in the view model's scope, not
      // the fragment's.
      purchaseViewModel.viewModelScope.launch { purchaseViewModel.purchase(activity, productId) }

        Unit
    }

    24 -> {
    // setOnQueryTextListener
      SearchActions.submitKeyword(capture1 as SearchController, capture2 as SearchState, p1 as String)

        Unit
    }

    25 -> {
      val state = p1 as FocusState

      // Logs only when focus is gained and a course is present; losing focus does nothing.
      if (state.isFocused) {
        val course = capture1 as Course?
        if (course != null) {
          (capture2 as AnalyticsManager).logEvent(AnalyticsEvent.SEARCH_FOCUS, CourseParams(course, 0))
        }
      }

        Unit
    }

    26 -> {
      val params = (p1 as EventParams).params

      // Adds the course summary fields and the captured search word as "word" to a mutable map of
      // the event's params.
      val filtersMap = CourseParamsWriter.putCourseSummary(MapUtils.asMutableMap(params), capture1 as CourseSummary)
      filtersMap["word"] = capture2 as String
        Unit
    }

    27 -> {
    // on play button clicked
      val params = (p1 as EventParams).params

      val mutableMap = CourseParamsWriter.putCourse(MapUtils.asMutableMap(params), capture2 as Course)
      // The ticket flag may be null; the fields after it describe the intro lecture as chapter 0
      // and lecture 0, both named with the same fixed label, and never a trial lecture.
      mutableMap["userHasTicket"] = capture1 as Boolean?
      mutableMap["action"] = "play"
      mutableMap["location"] = "courseDetail"
      mutableMap["chapterNumber"] = 0
      mutableMap["chapterName"] = "課程介紹"
      mutableMap["lectureNumber"] = 0
      mutableMap["lectureName"] = "課程介紹"
      mutableMap["isTryLecture"] = false
        Unit
    }

    28 -> { // AndroidView.update: hint, text and change listener
        (p1 as TextInputEditText).apply {
            // The tag holds the watcher added by the last run, so a rerun replaces it instead of
            // adding one more; it is removed before setText, as none is on the first run.
            (getTag(2131362811) as TextWatcher?)?.let { removeTextChangedListener(it) }
            setHint(context.getString(2132018519))
            // Text is set after the old watcher is removed and before the new one is added, so
            // setting it reaches no watcher.
            setText(capture1 as String)
            val watcher = TextChangeWatcher(2, capture2 as (Any?) -> Any?)
            setTag(2131362811, watcher)
            addTextChangedListener(watcher)
        }

        Unit
    }
    else -> {

    // log expanding the feedback of the selected course
        val expanded = p1 as Boolean

        // Logs only when the feedback is expanded and a course is selected; this branch handles
        // kind 29 and any other kind not listed above.
        if (expanded) {
            val selectedCourse = capture2 as State<Course?>
            if (selectedCourse.value != null) {
                val fragment = capture1 as ReviewFragment
                val reviewViewModel = fragment.viewModel
                val analyticsManager = fragment.analyticsManager
                analyticsManager.logFeedbackEvent(selectedCourse.value!!, reviewViewModel.trackingLabel, "expandFeedbackDetail", "courseDetail", "courseFeedbackList")
            }
        }

        Unit
    }
  }

}
