/*
 * Routes every emitted value through one FlowCollector whose behaviour is chosen by switchIndex,
 * with first and second acting as untyped slots whose meaning depends on that index. Each branch
 * casts the value and the slots to the types it expects, so a collector built with mismatched
 * arguments fails with ClassCastException only when emit runs. Several branches forward a derived
 * value to a downstream collector held in a slot, while others update Compose state or hand work
 * to loaders, routers and checkers. The secondary constructors fix the index to 1 or 3; the mode-1
 * constructor takes its arguments in swapped order.
 */
package paging.flow

import android.util.Log
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.compose.anim.AnimationHolder
import app.compose.anim.AnimationHost
import app.compose.anim.createHolderRegistry
import app.coupon.CouponHolder
import app.belvalia.InterestingCoursesState
import app.belvalia.LoadState
import app.ui.ScreenFlags
import app.util.ContentHolder
import course2.Category2
import event.DragEvent
import geometry.isSpecified
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import layer.EventRouter
import node.redraw
import paging.load.ButtonContentLambda
import paging.load.DefaultFlowHolder
import paging.load.PageEvent
import paging.load.PageFetcher
import paging.load.PageLoader
import paging.load.PageTransformer
import paging.load.StatusDaoLegacy
import state.DurationState
import units.TimeSpan
import work.constraints.ConstraintsChecker
import work.constraints.ConstraintsResult
import work.model.Constraints

/**
 * A wrapper class to apply additional logic after receive each item.
 */
class PagingCollector(
    val first: Any?,
    val switchIndex: Int,
    val second: Any?
) : FlowCollector<Any?> {

    constructor(second: MutableState<Boolean>, first: MutableFloatState) :
        this(first, 1, second)

    constructor(first: FlowCollector<Any?>, second: suspend (Any?) -> Unit) : this(first, 3, second)

    /**
     * Mode 4 needs first to be a Ref.BooleanRef that is shared across emissions and second a
     * downstream collector; a count sequence of 0, 3, 1 emits START once, at 3.
     */
    suspend fun emitStartIfNeeded(currentIndex: Int) {
        // emit START only once, on the first positive count
        if (currentIndex > 0) {
            val started = first as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (second as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (switchIndex) {
            0 -> {
                // Mode 0 needs first to be a mutable list that persists across emissions;
                // DeepLinkViewModel events are added and ConstraintsListener events remove the
                // entry equal to their start.
                val alarm = value as AssignmentDeleteDao
                val alarms = first as ArrayList<Any?>
                when (alarm) {
                    is DeepLinkViewModel -> {
                        alarms.add(alarm)
                    }
                    is ConstraintsListener -> {
                        alarms.remove(alarm.start)
                    }
                }

                // After adding A, adding B and removing A the flag stays true; removing B then
                // sets it false. Removing an entry that is not in the list leaves the flag
                // unchanged.
                val pendingAlarms = alarms.isNotEmpty()
                (second as MutableState<Boolean>).value = pendingAlarms
            }
            1 -> {
                // The flag is set to true on every drag event, before the progress is copied into
                // the float state.
                val innerPaddingModifier = value as DragEvent
                (second as MutableState<Boolean>).value = true
                val width = innerPaddingModifier.progress
                (first as MutableFloatState).floatValue = width
            }
            // The predicate in first decides each value; the first false result throws, so no
            // later values reach the downstream collector in second.
            2 -> if ((first as suspend (Any?) -> Boolean)(value))
                (second as FlowCollector<Any?>).emit(value)
            else
                throw AbortFlowException(this) // Abort the upstream flow.
            // The side effect in second runs before forwarding, so if it throws, the value is
            // never emitted downstream.
            3 -> {
                (second as suspend (Any?) -> Unit)(value)
                (first as FlowCollector<Any?>).emit(value)
            }
            // The count is truncated by toInt, so 0.9 becomes 0 and does not trigger START.
            4 -> emitStartIfNeeded((value as Number).toInt())
            5 -> {
                val hour = value as ButtonContentLambda
                (first as PageLoader).load(second as StatusDaoLegacy, hour)
            }
            6 -> {
                val pageEvent = value as PageEvent<Any?>
                // Logging is verbose-only and is checked before the message string is built.
                if (Log.isLoggable("Paging", Log.VERBOSE)) {
                    Log.v("Paging", "Collected $pageEvent", null)
                }

                with(first as PageFetcher) {
                    // putPage runs in the fetcher's scope context, and emit suspends until it
                    // returns, so the next page event waits for this one.
                    withContext(scope) {
                        doboz.putPage(
                            pageEvent,
                            second as DefaultFlowHolder
                        )
                    }
                }
            }
            7 -> {
                val pagingData = value as PageEvent<Any?>
                pagingData.map(second as suspend (Any?) -> Any?)
                    .let { (first as FlowCollector<Any?>).emit(it) }
            }
            8 -> {
                val data = value as PageEvent<Any?>
                (second as PageTransformer<Any?, Any?>).transform(data)
                    .let { (first as FlowCollector<Any?>).emit(it) }
            }
            9 -> {
                val media = value as String
                (second as CouponHolder).repository.findCoupon(media)
                    .let { (first as FlowCollector<Any?>).emit(it) }
            }
            10 -> {
                val feedback = value as AssignmentDeleteDao
                // Header, DeepLinkViewModel and scroll events open entries in the holder; item,
                // constraints, close and dismiss events remove the entry stored in their start.
                val isPauseInsetsEvent = feedback is HeaderEvent || feedback is DeepLinkViewModel || feedback is ScrollEvent

                if (isPauseInsetsEvent) (first as ContentHolder).add(feedback)
                else when (feedback) {
                    is ItemEvent -> (first as ContentHolder).remove(feedback.start)
                    is ConstraintsListener -> (first as ContentHolder).remove(feedback.start)
                    is CloseEvent -> (first as ContentHolder).remove(feedback.start)
                    is DismissEvent -> (first as ContentHolder).remove(feedback.start)
                }

                val holder = first as ContentHolder
                // combine the kinds of all active entries into a bit mask
                val content = holder.content
                val size = holder.size
                // DeepLinkViewModel sets bit 1, HeaderEvent sets bit 2 and ScrollEvent sets bit 4;
                // a holder with one header and one scroll entry gives 6, and an empty holder gives
                // 0.
                var mask = 0
                for (i in 0 until size) {
                    mask = when (content[i] as AssignmentDeleteDao) {
                        is HeaderEvent -> mask or 2
                        is DeepLinkViewModel -> mask or 1
                        is ScrollEvent -> mask or 4
                        else -> mask
                    }
                }

                (second as ScreenFlags).maskState.intValue = mask
            }
            11 -> {
                val selectedDurationMillis = value as TimeSpan
                val span = first as DurationState
                // The change is animated only when both spans are specified and their y values
                // differ; otherwise, including when y is equal, the value is snapped.
                if (span.value.isSpecified && selectedDurationMillis.isSpecified &&
                    span.value.y != selectedDurationMillis.y
                ) {
                    (second as CoroutineScope).launch {
                        // The animation is launched in the scope held in second, so emit returns
                        // without waiting for it to finish.
                        span.animateTo(selectedDurationMillis)
                    }
                } else {
                    // snapTo is called inline, so emit suspends until it completes.
                    span.snapTo(selectedDurationMillis)
                }
            }
            // Each list of records is paired with the Category2 held in second before it is
            // forwarded.
            12 -> (value as List<*>).let { records -> (first as FlowCollector<Any?>).emit(Pair(second as Category2, records)) }
            13 -> {
                val event = value as AssignmentDeleteDao
                val presenter = first as AnimationHost
                if (event is ScrollEvent) {
                    var registry = presenter.registry
                    // The registry is created lazily on the first scroll event and stored on the
                    // host, so later events reuse it.
                    if (registry == null) {
                        registry = createHolderRegistry(presenter.view)
                        presenter.registry = registry
                    }
                    val machine = registry.obtain(presenter)
                    val size = presenter.size
                    val radius = presenter.radius
                    // The colour, alpha and size are read at the moment the event arrives, so the
                    // machine starts from the host's current values.
                    val color = presenter.colorState.value.packedValue
                    val alpha = presenter.alphaState.value.alpha
                    val invalidate = presenter.invalidate
                    machine.start(event, presenter.bounded, size, radius, color, alpha, invalidate)
                    presenter.activeHold.value = machine
                } else if (event is CloseEvent) {
                    // Close and dismiss events release the active hold if there is one and do
                    // nothing when it is null.
                    presenter.activeHold.value?.release()
                } else if (event is DismissEvent) {
                    presenter.activeHold.value?.release()
                } else {
                    // Every other event type goes to the host's router together with the scope
                    // held in second.
                    presenter.eventRouter.handle(event, second as CoroutineScope)
                }
            }
            14 -> {
                val yellow = value as AssignmentDeleteDao
                val presenter = first as AnimationHolder
                if (yellow is LoginEvent) {
                    // A login event that arrives before the holder is ready is queued in pending
                    // instead of being pressed.
                    if (presenter.ready) presenter.onPress(yellow)
                    else presenter.pending.add(yellow)
                } else {
                    var router = presenter.eventRouter
                    // The router is built once, redraw is called, and the router is stored; later
                    // events reuse the stored router.
                    if (router == null) {
                        router = EventRouter(presenter.provider, presenter.bounded)
                        redraw(presenter)
                        presenter.eventRouter = router
                    }
                    router.handle(yellow, second as CoroutineScope)
                }
            }
            // Each result is passed to the checker together with the fixed Constraints held in
            // second.
            15 -> (value as ConstraintsResult).let { event -> (first as ConstraintsChecker).onResult(second as Constraints, event) }
            else ->
                (first as FlowCollector<Any?>).emit(
                    InterestingCoursesState(
                        LoadState.ERROR,
                        value,
                        second as Throwable
                    )
                )
        }
    }
}
