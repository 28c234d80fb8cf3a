/*
 * Routes values from many unrelated flows through one FlowCollector. The kind passed in picks the
 * action, and target is cast to the type that kind expects. Most kinds push the value into a view
 * model's state, a controller or a channel. Kind 2 keeps the first value and stops collection, and
 * kind 0 handles classroom playback events. If kind and target do not match, the first emit fails
 * with a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.classroom

import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.common.CallbackGroup
import app.courselist.CourseListViewModel
import app.detail.DetailUiState
import app.detail.DetailViewModel
import app.event.AnalyticsParams
import app.explore.ExploreUiState
import app.explore.ExploreViewModel
import app.filter.FilterViewModel
import app.list.ListController
import app.auth.signup.LoginViewModel
import app.mycourse.MyCourseUiState
import app.mycourse.MyCourseViewModel
import course2.CourseDetail
import app.navigation.CourseInfo
import app.navigation.PlaybackStatus
import app.paging.EventRecorder
import app.points.PointsState
import app.profile.ProfileUiState
import app.profile.ProfileViewModel
import app.search.SearchController
import app.user.UserProfile
import app.widget.FlowRelay
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch

class ClassroomCollector2(val kind: Int, val target: Any?) : FlowCollector<Any?> {

    /**
     * With this constructor, kind 4 forwards every value into the channel, and send suspends while
     * the channel cannot accept it.
     */
    constructor(channel: SendChannel<Any?>) : this(4, channel)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleEvent((value as Number).toInt())
            1 -> {
                val s = value as String?
                val vm = target as LoginViewModel
                // Only a non-null, non-empty string refreshes the session; null or empty sets
                // social login state to false.
                if (!s.isNullOrEmpty()) {
                    vm.refreshSession()
                } else {
                    vm.socialLoginState.update(false)
                }
            }

            2 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                // kotlinx.coroutines treats this exception, owned by this collector, as early
                // termination, so the ref holds only the first value emitted.
                throw AbortFlowException(this)
            }

            3 -> forwardItem(value as IndexedValue<*>)
            4 -> (target as SendChannel<Any?>).send(value)
            5 -> (target as Fe.i_2).u(value as Unit)
            6 -> {
                val course = value as CourseInfo
                val vm = target as DetailViewModel
                vm.uiState.value = DetailUiState(course)
            }

            7 -> {
                val course = value as CourseDetail
                val vm = target as CourseListViewModel
                val analytics = vm.analyticsManager
                val isLoggedIn = vm.isLoggedIn.value
                analytics.logEvent(AnalyticsEvent.COURSE_CLICK, AnalyticsParams(isLoggedIn, 27, course))
                vm.openCourseEvent.l(true)
            }

            8 -> {
                val owner = target as R.t_2
                // Below API 34 the emitted value is ignored and nothing runs.
                if (Build.VERSION.SDK_INT >= 34) {
                    R.h_2.a.a(owner.j(), owner.Y as View)
                }
            }

            9 -> {
                val floatValue = (value as Number).toFloat()
                (target as R0.A0_2).X.k(floatValue)
            }

            10 -> (target as androidx.lifecycle.d0_2).a(value)
            11 -> (target as androidx.paging.compose.c_2).d.value = value as J3.x_2
            12 -> {
                val s = value as String?
                (target as FilterViewModel).selectedFilters.emit(Zc.y_2.X)
            }

            13 -> (target as ExploreViewModel).uiState.o(value as ExploreUiState?)
            14 -> (target as MyCourseViewModel).uiState.o(value as MyCourseUiState?)
            15 -> (target as ProfileViewModel).uiState.o(value as ProfileUiState?)
            16 -> {
                val s = value as String?
                (target as SearchController).onQueryChanged(s)
            }

            17 -> {
                val list = value as List<*>?
                (target as ListController).source.refresh()
            }

            else -> {
                val profile = value as UserProfile?
                val state = target as PointsState
                val uiState = state.uiState
                val current = state.currentState.value
                // A null profile or null points falls back to zero, so the copied state always
                // gets a number.
                val decimal = profile?.points?.totalPoints() ?: BigDecimal.ZERO
                uiState.value = current.copy(decimal)
            }
        }
    }

    /**
     * Only events 3 and 4 act; any other value returns at once. Event 3 reports the current lesson
     * as played. Event 4 cancels playback and reports it finished. It then either starts a
     * countdown to the next lesson or switches straight away, and in both cases it launches a sync
     * and a refresh coroutine.
     */
    suspend fun handleEvent(i: Int) {
        val viewModel = target as ClassroomViewModel
        if (i == 3) {
            viewModel.reportLessonEvent(PlaybackStatus.Played, viewModel.currentModuleContentId.value)
            return
        }
        if (i != 4) {
            return
        }
        viewModel.playbackJob?.cancel()
        viewModel.reportLessonEvent(PlaybackStatus.Finished, viewModel.currentModuleContentId.value)

        val switchToNextLesson = viewModel::switchToNextLesson
        val moduleContentId = viewModel.currentModuleContentId.value ?: ""
        // Null lessons become an empty list, so any() is false and last() is never reached on an
        // empty list; the code switches at once.
        val lessons = viewModel.lessons.value ?: emptyList()
        // Count down to the next lesson unless the current one is the last or auto-play is off
        if (lessons.any { it.moduleContentId == moduleContentId } &&
            lessons.last().moduleContentId != moduleContentId &&
            viewModel.isAutoPlayNextEnabled()
        ) {
            // Any earlier countdown is cancelled before the new one is started and stored, so the
            // view model keeps only the newest.
            viewModel.cancelNextLessonCountdown()
            viewModel.showNextLessonCountdown.j(true)
            val countdown = NextLessonCountdown(viewModel, switchToNextLesson)
            countdown.start()
            viewModel.nextLessonCountdown = countdown
        } else {
            // For example, on the last lesson or with auto-play off, the switch happens with no
            // countdown shown.
            switchToNextLesson.invoke()
        }

        val callback = CallbackGroup(13)
        viewModel.viewModelScope.launch(De.N_2.b, block = FinishedLessonSyncCoroutine(viewModel, callback))
        viewModel.viewModelScope.launch(block = FinishedLessonRefreshCoroutine(viewModel))
    }

    /**
     * The item is recorded only after the shared-flow emit returns, so a suspended emit delays the
     * record.
     */
    suspend fun forwardItem(item: IndexedValue<*>) {
        val relay = target as FlowRelay
        (relay.sharedFlow as MutableSharedFlow<Any?>).emit(item)
        (relay.recorder as EventRecorder).record(item)
    }
}
