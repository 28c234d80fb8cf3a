/*
 * Packs eleven numbered composable lambda bodies and a fallback into one three-argument function
 * object. The kind fixed at construction picks the branch in invoke, and each branch casts the
 * three captured slots to its own types. Invoke treats p2 as the composer and, in most branches,
 * p3 as an integer bit mask; only branches 4, 10 and the fallback use p1. Most branches share one
 * shape: an optional early return driven by the mask, then callback objects built fresh only when
 * the composer's G returns the shared sentinel or a change check reports true, then a call into a
 * UI function. Every branch returns Unit except the fallback, which returns the modifier it
 * builds.
 */
package screens

import U.h4_2
import U.j4_2
import U.k4_2
import U.r1_2
import U.r3_2
import H.q0_2
import account.AccountController
import actions.StatelessAction
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import callbacks.ListContent
import callbacks.SubmitAction
import com.belvalia.belvalia.data.apiresponses.RatingDetailResponse
import com.belvalia.belvalia.ui.createhahowaccount.CreateBelvaliaAccount
import com.belvalia.belvalia.ui.review.ReviewFragment
import com.belvalia.belvalia.ui.review.WritingReviewFragment
import common.AccountAction
import common.IconContent
import common.SwipeThresholds
import drawing.DrawableDrawer
import e0.Z_2
import e0.q_2
import gestures.TapGesture
import menuitems.MenuItemContent
import menus.MenuItemClick
import menus.StateToggle
import models.ReviewEntry
import options.MenuOptions
import reviewlist.ReviewItems
import reviews.ReviewSummary
import writingreview.RatingChange
import writingreview.WritingReviewSingletons
import app.compose2.WritingReviewState
import writingreview.WritingReviewViewModel

/**
 * Composable lambda bodies shared by several screens; [kind] selects which one runs
 * and the captured values are interpreted accordingly.
 */
class ScreenLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Set once in a constructor; values 0 to 10 have their own branch in invoke and any other
     * value falls into the last branch.
     */
    val kind: Int
    /**
     * The three slots have no fixed meaning: each branch casts them to its own types, so a
     * constructor call must put matching objects in matching slots or invoke throws
     * ClassCastException on first use.
     */
    val captured0: Any?
    val captured1: Any?
    val captured2: Any?

    constructor(fragment: ReviewFragment, first: Z_2, second: Z_2) {
        // Fixes kind 5; the fragment goes into captured2 and the two states into captured0 and
        // captured1, which branch 5 reads as the summary and the rating.
        kind = 5
        captured2 = fragment
        captured0 = first
        captured1 = second
    }

    /**
     * Branch 6 reads captured0 as the numeric rating state, captured1 as the fragment and
     * captured2 as the view model, so the slot order here differs from the parameter order.
     */
    constructor(fragment: WritingReviewFragment, viewModel: WritingReviewViewModel, state: Z_2) {
        kind = 6
        captured1 = fragment
        captured2 = viewModel
        captured0 = state
    }

    /**
     * The first argument lands in captured1 and the Z_2 state in captured0. Kotlin picks this
     * overload over the all-Any? one whenever the second argument is statically a Z_2, so the same
     * call shape fills the slots differently depending on that argument's declared type.
     */
    constructor(second: Any?, state: Z_2, third: Any?, kind: Int) {
        this.kind = kind
        captured1 = second
        captured0 = state
        captured2 = third
    }

    /**
     * Stores the arguments straight into captured0, captured1 and captured2 in that order.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        captured0 = first
        captured1 = second
        captured2 = third
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Compared by identity against what G returns; a match leads to a new callback being
        // built.
        val empty = e0.l_2.a
        when (kind) {
            0 -> {
                val composer = p2 as e0.m_2
                val changed = (p3 as Number).toInt()
                // True only when bit 0x10 is set and bit 0x01 is clear, e.g. changed = 16 gives 16
                // and 17 = 16, while 17 gives 17; even then the body is skipped only if x() is
                // true, after calling L().
                if ((changed and 0x11) == 16) {
                    val impl = composer as q_2
                    if (impl.x()) {
                        impl.L()
                        return Unit
                    }
                }
                val impl = composer as q_2
                impl.R(782366840)
                var onClick = impl.G()
                // Built only when G returns the sentinel; captured0 and captured1 are not
                // compared, so a new pair of states passed in later does not lead to a new
                // StateToggle here.
                if (onClick === empty) {
                    onClick = StateToggle(captured0 as Z_2, captured1 as Z_2, 1)
                    impl.b0(onClick)
                }
                impl.p(false)
                // The toggle is the click handler, and IconContent(5, captured2) is the content
                // lambda wrapped by m0.b_2.c under its own key.
                r1_2.a(
                    onClick as () -> Unit,
                    null,
                    false,
                    null,
                    m0.b_2.c(-575909623, IconContent(5, captured2 as D0.b_2), impl),
                    impl,
                    24582,
                    14
                )
                return Unit
            }

            1 -> {
                val composer = p2 as e0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as q_2
                    if (impl.x()) {
                        impl.L()
                        return Unit
                    }
                }
                val impl = composer as q_2
                // Three menu entries follow one pattern, each under its own R key; each click
                // object is rebuilt when f reports that onSelect changed or G gives the sentinel.
                impl.R(769417674)
                val onSelect = captured1 as (Any?) -> Unit
                val firstChanged = impl.f(onSelect)
                var firstClick = impl.G()
                val expanded = captured0 as Z_2
                if (firstChanged || firstClick === empty) {
                    firstClick = MenuItemClick(1, expanded, onSelect)
                    impl.b0(firstClick)
                }
                impl.p(false)
                val options = captured2 as MenuOptions
                a4.a_2.f(
                    firstClick as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    m0.b_2.c(1412594577, MenuItemContent(options, 0), impl),
                    impl,
                    196608,
                    30
                )
                // Second entry: MenuItemClick index 2 pairs with MenuItemContent index 1, so click
                // indices run one above content indices (1/0, 2/1, 3/2).
                impl.R(769438187)
                val secondChanged = impl.f(onSelect)
                var secondClick = impl.G()
                if (secondChanged || secondClick === empty) {
                    secondClick = MenuItemClick(2, expanded, onSelect)
                    impl.b0(secondClick)
                }
                impl.p(false)
                a4.a_2.f(
                    secondClick as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    m0.b_2.c(-1320104696, MenuItemContent(options, 1), impl),
                    impl,
                    196608,
                    30
                )
                impl.R(769458827)
                val thirdChanged = impl.f(onSelect)
                var thirdClick = impl.G()
                if (thirdChanged || thirdClick === empty) {
                    thirdClick = MenuItemClick(3, expanded, onSelect)
                    impl.b0(thirdClick)
                }
                impl.p(false)
                a4.a_2.f(
                    thirdClick as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    m0.b_2.c(1278839241, MenuItemContent(options, 2), impl),
                    impl,
                    196608,
                    30
                )
                return Unit
            }

            2 -> {
                val composer = p2 as e0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as q_2
                    if (impl.x()) {
                        impl.L()
                        return Unit
                    }
                }
                val title = g5.f_2.u0(composer, 2132017404)
                // Read from captured0 on every invocation; a null or non-Boolean value there
                // throws.
                val loading = (captured0 as Z_2).value as Boolean
                val impl = composer as q_2
                impl.R(-234694569)
                val account = captured1 as CreateBelvaliaAccount
                val accountChanged = impl.h(account)
                val controller = captured2 as AccountController
                // Uses or, not ||, so h runs for the controller even when the account already
                // reported a change; either check or the sentinel test rebuilds AccountAction.
                val anyChanged = accountChanged or impl.h(controller)
                var onClick = impl.G()
                if (anyChanged || onClick === empty) {
                    onClick = AccountAction(account, 23, controller)
                    impl.b0(onClick)
                }
                impl.p(false)
                g5.f_2.a(title, loading, onClick as () -> Unit, impl, 0)
                return Unit
            }

            3 -> {
                val composer = p2 as e0.m_2
                // Kind 3 never reads p3, so it has no early-return path and builds the whole
                // modifier chain on each call.
                val base = androidx.compose.foundation.layout.c_2.q(
                    androidx.compose.foundation.layout.a_2.p(r0.n_2.X, 0.0f, 0.0f, 16f, 68f, 3),
                    null,
                    3
                )
                val impl = composer as q_2
                impl.R(-1280999119)
                val drawable = captured0 as Drawable
                val drawableChanged = impl.h(drawable)
                var drawBlock = impl.G()
                // DrawableDrawer is rebuilt only when h reports the drawable changed or G returns
                // the sentinel; the result is then applied to base.
                if (drawableChanged || drawBlock === empty) {
                    drawBlock = DrawableDrawer(drawable, 1)
                    impl.b0(drawBlock)
                }
                impl.p(false)
                val drawn = androidx.compose.ui.draw.a_2.a(base, drawBlock as (Any?) -> Unit)
                impl.R(-1280991540)
                var onClick = impl.G()
                // StatelessAction(0) is built once with no change check, as it takes nothing from
                // this lambda's captures.
                if (onClick === empty) {
                    onClick = StatelessAction(0)
                    impl.b0(onClick)
                }
                impl.p(false)
                val clickable = androidx.compose.foundation.a_2.c(
                    drawn,
                    captured1 as G.k,
                    null,
                    false,
                    null,
                    onClick as () -> Unit,
                    28
                )
                val horizontal = 20f
                val padded = androidx.compose.foundation.layout.a_2.o(clickable, horizontal, 14f, horizontal, 30f)
                // The style comes from k4_2.b through impl.k, the colour from d5.l_2.t and the
                // size from 22 through I1.h_2.J; captured2 must be the String shown.
                val style = (impl.k(k4_2.b) as j4_2).j
                val color = d5.l_2.t(impl, 2131100617)
                val fontSize = I1.h_2.J(22)
                h4_2.b(
                    captured2 as String,
                    padded,
                    color,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    fontSize,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    impl,
                    0,
                    6,
                    64504
                )
                return Unit
            }

            4 -> {
                val padding = p1 as q0_2
                val composer = p2 as e0.m_2
                val changed = (p3 as Number).toInt()
                // Only when bits 0x06 are empty does f on the padding decide: changed = 16 with f
                // false gives 18, and 18 and 19 = 18 allows the skip; f true gives 20, and 20 and
                // 19 = 16 runs the body.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as q_2).f(padding)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18) {
                    val impl = composer as q_2
                    if (impl.x()) {
                        impl.L()
                        return Unit
                    }
                }
                // The layout modifier takes its padding from p1, which is why p1's change state
                // feeds the dirty mask above.
                val modifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c, padding)
                val arrangement = H.m_2.g(8f)
                val impl = composer as q_2
                impl.R(1950379005)
                val items = captured0 as List<*>
                val itemsChanged = impl.h(items)
                val onItemClick = captured1 as (Any?) -> Unit
                val clickChanged = itemsChanged or impl.f(onItemClick)
                val itemContent = captured2 as (Any?, Any?) -> Unit
                // or keeps all three checks running; ListContent is rebuilt when h reports the
                // list changed, f reports either function changed, or G gives the sentinel.
                val anyChanged = clickChanged or impl.f(itemContent)
                var content = impl.G()
                if (anyChanged || content === empty) {
                    content = ListContent(items, onItemClick, itemContent, 6)
                    impl.b0(content)
                }
                impl.p(false)
                A7.a_2.d(
                    modifier,
                    null,
                    null,
                    false,
                    arrangement,
                    null,
                    null,
                    false,
                    content as (Any?) -> Unit,
                    impl,
                    24576,
                    238
                )
                return Unit
            }

            5 -> {
                val composer = p2 as e0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as q_2
                    if (impl.x()) {
                        impl.L()
                        return Unit
                    }
                }
                // !! throws NullPointerException if either state still holds null, so this branch
                // must only run once both the summary and the rating are present.
                val summary = ((captured0 as Z_2).value as ReviewSummary?)!!
                val rating = ((captured1 as Z_2).value as RatingDetailResponse?)!!
                (captured2 as ReviewFragment).ReviewHeader(summary, rating, composer, 0)
                return Unit
            }

            6 -> {
                val composer = p2 as e0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as q_2
                    if (impl.x()) {
                        impl.L()
                        return Unit
                    }
                }
                // The state may hold any Number; it is converted to Float before reaching
                // RatingBar, and a null value throws on the cast.
                val rating = ((captured0 as Z_2).value as Number).toFloat()
                val impl = composer as q_2
                impl.R(1034610301)
                val viewModel = captured2 as WritingReviewViewModel
                val viewModelChanged = impl.h(viewModel)
                var onRatingChange = impl.G()
                if (viewModelChanged || onRatingChange === empty) {
                    // RatingChange wraps the view model and is rebuilt only when h reports the
                    // view model changed or G gives the sentinel.
                    onRatingChange = RatingChange(viewModel, 0)
                    impl.b0(onRatingChange)
                }
                impl.p(false)
                (captured1 as WritingReviewFragment).RatingBar(rating, onRatingChange as (Any?) -> Unit, impl, 0)
                return Unit
            }

            7 -> {
                val composer = p2 as e0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as q_2
                    if (impl.x()) {
                        impl.L()
                        return Unit
                    }
                }
                val impl = composer as q_2
                impl.R(-401527324)
                val keyboard = captured1 as R0.Q0_2
                val keyboardChanged = impl.f(keyboard)
                val state = captured0 as Z_2
                // All three checks run: f for the keyboard and the state, h for the fragment; any
                // change rebuilds SubmitAction with all three.
                val stateChanged = keyboardChanged or impl.f(state)
                val fragment = captured2 as WritingReviewFragment
                val anyChanged = stateChanged or impl.h(fragment)
                var onSubmit = impl.G()
                if (anyChanged || onSubmit === empty) {
                    onSubmit = SubmitAction(keyboard, fragment, state, 11)
                    impl.b0(onSubmit)
                }
                impl.p(false)
                // Read on every invocation, independently of whether the callback was rebuilt, so
                // the enabled flag follows submitEnabled while the SubmitAction object can stay
                // the same.
                val enabled = (state.value as WritingReviewState).submitEnabled
                a5.i_2.u(
                    onSubmit as () -> Unit,
                    null,
                    enabled,
                    null,
                    null,
                    U.S_2.d(d5.l_2.t(impl, 2131100548), d5.l_2.t(impl, 2131100631), impl, 1),
                    null,
                    WritingReviewSingletons.submitContent,
                    impl,
                    805306368,
                    378
                )
                return Unit
            }

            8 -> {
                val composer = p2 as e0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as q_2
                    if (impl.x()) {
                        impl.L()
                        return Unit
                    }
                }
                // captured0 must be the ReviewEntry and captured1 and captured2 the two
                // one-argument callbacks, in that order.
                ReviewItems.ReviewItem(
                    null,
                    captured0 as ReviewEntry,
                    captured1 as (Any?) -> Unit,
                    captured2 as (Any?) -> Unit,
                    composer,
                    0
                )
                return Unit
            }

            9 -> {
                val composer = p2 as e0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as q_2
                    if (impl.x()) {
                        impl.L()
                        return Unit
                    }
                }
                // The Boolean from ef.d_2.V on the Context picks captured1 or captured2; each
                // choice runs under its own R key and is called with the composer and 0.
                if (ef.d_2.V(captured0 as Context)) {
                    val impl = composer as q_2
                    impl.R(31660293)
                    (captured1 as (Any?, Any?) -> Any?).invoke(impl, 0)
                    impl.p(false)
                } else {
                    val impl = composer as q_2
                    impl.R(31706886)
                    (captured2 as (Any?, Any?) -> Any?).invoke(impl, 0)
                    impl.p(false)
                }
                return Unit
            }

            10 -> {
                val scope = p1 as s4.D_2
                val composer = p2 as e0.m_2
                var changed = (p3 as Number).toInt()
                // If bits 0x0e are empty, f on the scope adds 4 or 2: changed = 16 becomes 18, and
                // 18 and 0x5b = 18 allows the skip; with 4 it becomes 20, and 20 and 0x5b = 16
                // runs the body.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as q_2).f(scope)) 4 else 2)
                }
                if ((changed and 0x5b) == 18) {
                    val impl = composer as q_2
                    if (impl.x()) {
                        impl.L()
                        return Unit
                    }
                }
                // The scope is cast to s4.z_2, and its b.j() result decides which captured content
                // draws.
                val state = (scope as s4.z_2).b.j()
                // 1 when the default content has to be drawn
                val useDefault: Int
                // g_2 maps to captured0, h_2 to captured1 and f_2 to captured2; a null slot for a
                // matched type falls back to the default, as e_2 always does.
                if (state is s4.g_2) {
                    val impl = composer as q_2
                    impl.S(1739512213)
                    val content = captured0 as ((Any?, Any?, Any?, Any?) -> Any?)?
                    if (content != null) {
                        // Passes the low mask bits with 0x40 added, e.g. changed = 18 gives 2 or
                        // 64 = 66.
                        content.invoke(scope, state, impl, (changed and 0xe) or 0x40)
                        useDefault = 0
                    } else {
                        useDefault = 1
                    }
                    impl.p(false)
                } else if (state is s4.h_2) {
                    val impl = composer as q_2
                    impl.S(1739605461)
                    val content = captured1 as ((Any?, Any?, Any?, Any?) -> Any?)?
                    if (content != null) {
                        content.invoke(scope, state, impl, (changed and 0xe) or 0x40)
                        useDefault = 0
                    } else {
                        useDefault = 1
                    }
                    impl.p(false)
                } else if (state is s4.f_2) {
                    val impl = composer as q_2
                    impl.S(1739696601)
                    val content = captured2 as ((Any?, Any?, Any?, Any?) -> Any?)?
                    if (content != null) {
                        content.invoke(scope, state, impl, (changed and 0xe) or 0x40)
                        useDefault = 0
                    } else {
                        useDefault = 1
                    }
                    impl.p(false)
                } else {
                    // Any state outside the four handled types throws B4.e_2 after the S and p
                    // calls, so a new state type needs its own branch here.
                    if (state !is s4.e_2) {
                        val impl = composer as q_2
                        impl.S(-82435959)
                        impl.p(false)
                        throw B4.e_2(0)
                    }
                    val impl = composer as q_2
                    impl.S(1739782316)
                    impl.p(false)
                    useDefault = 1
                }
                if (useDefault != 0) {
                    // The default is drawn with only the scope and the low mask bits; every other
                    // argument is null, 0.0f or false.
                    s4.o_2.f(scope, null, null, null, null, null, 0.0f, null, false, composer, changed and 0xe)
                }
                return Unit
            }

            else -> {
                // Fallback for every kind outside 0 to 10; p1 is a modifier, p3 is ignored, and
                // unlike the other branches it returns the combined modifier instead of Unit.
                val modifier = p1 as r0.q_2
                val composer = p2 as e0.m_2
                val impl = composer as q_2
                // These two R calls and the later one are matched by three p(false) calls, the
                // last after the modifier is combined.
                impl.R(1909928533)
                impl.R(-2084611801)
                val onTap = captured0 as () -> Unit
                val tapChanged = impl.f(onTap)
                var gesture = impl.G()
                // TapGesture is rebuilt when f reports onTap changed, then passed to a
                // SuspendPointerInputElement with Unit as its first argument.
                if (tapChanged || gesture === empty) {
                    gesture = TapGesture(onTap, null)
                    impl.b0(gesture)
                }
                impl.p(false)
                val element = SuspendPointerInputElement(Unit, null, gesture as (Any?, Any?) -> Any?, 6)
                impl.R(-2084601323)
                var thresholds = impl.G()
                // SwipeThresholds(15) is built once with no change check.
                if (thresholds === empty) {
                    thresholds = SwipeThresholds(15)
                    impl.b0(thresholds)
                }
                impl.p(false)
                // captured1 must be an r3_2 and captured2 a Map; both go to nd.a_2.t0 along with
                // the pointer element and the thresholds, and the outcome is chained onto p1
                // through a.
                val result = modifier.a(
                    nd.a_2.t0(
                        element,
                        captured1 as r3_2,
                        captured2 as Map<*, *>,
                        false,
                        false,
                        thresholds as (Any?, Any?) -> Any?,
                        null,
                        312
                    )
                )
                impl.p(false)
                return result
            }
        }
    }
}
