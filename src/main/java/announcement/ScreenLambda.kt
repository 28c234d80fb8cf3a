/*
 * Holds many composable lambda bodies in one class. The constructor stores two captured values and
 * a kind, and invoke picks a branch by kind, casting the captured values and its three arguments
 * to the types that branch needs. Every branch except kind 11 first derives flag bits from the
 * incoming Int. It then builds content only when those bits and the composer's x() check do not
 * select the L() path. Several branches also keep a derived callback on the composer, so it is
 * rebuilt only when its inputs change. The content goes to paged, bundle, summary, comment,
 * search, review, tab indicator and account settings components.
 */
package announcement

import androidx.compose.runtime.MutableState
import H.q0_2
import H.y0_2
import U.A3_2
import U.Q2_2
import U.h4_2
import U.j4_2
import U.k4_2
import U.r1_2
import U.y3_2
import app.db.entity.UserInfo
import callbacks.CallbackLambda
import callbacks.ReviewActionLambda
import app.classroom.LectureSummary
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.CommentResponse
import com.belvalia.belvalia.data.classroom.MyAssetsBundle
import com.belvalia.belvalia.ui.accountsettings.AccountSettings
import com.belvalia.belvalia.ui.review.ReviewFragment
import comments.CommentComponents
import app.common.ComposeUtils
import lists.ListContainer
import model.ModuleItem
import course2.ModuleItemType
import module.filterLectures
import app.ui3.UiHelpers
import app.compose2.ReviewFragmentArgs
import app.compose2.ReviewTransitionSpecs
import app.ui.screens.ScreenKt
import app.search.ui.SearchComponentsKt
import settings.SettingsLambda
import app.belvalia.LoadState
import tabs.TabIndicatorLambda
import theme.getColorFromTheme
import theme.TextStyles
import app.core2.UiUtils

/** Lambda shell. Dispatches on [kind]; each branch is one lambda body. */
class ScreenLambda(
    val captured: Any?,
    val kind: Int,
    val capturedSecond: Any?,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Secondary constructor for the bundle list. It stores bundleState as captured and onClick as
     * capturedSecond under kind 1, which is where invoke casts them back. Swapping the two would
     * fail those casts.
     */
    constructor(onClick: Function1<Any?, Unit>, bundleState: MutableState<*>) : this(bundleState, 1, onClick)

    /**
     * The arguments mean different things per kind. p1 is padding values, a scope, an inner text
     * field or tab positions. p2 is always cast to the composer, and p3 is always an Int of flag
     * bits. Any kind without its own branch falls through to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val contentPadding = p1 as q0_2
                val composer = p2 as e0.m_2
                val changed = (p3 as Number).toInt()
                // When bits 6 of changed are clear, the flag for contentPadding is derived here: 4
                // is added when composer.f(contentPadding) returns true, and 2 when it returns
                // false. Example: changed 16 with f false gives 18, and with f true gives 20.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as e0.q_2).f(contentPadding)) 4 else 2)
                } else {
                    changed
                }
                // Masking with 0x13 keeps bits 1, 2 and 16. Only the value 18 (bits 16 and 2 set,
                // bit 1 clear), together with x() returning true, takes the L() path. Continuing
                // the example, 18 matches, while 20 masks to 16 and builds the content.
                if ((dirty and 0x13) == 18 && (composer as e0.q_2).x()) {
                    composer.L()
                } else {
                    val modifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.k(r0.n_2.X, contentPadding)
                            .a(androidx.compose.foundation.layout.c_2.c),
                        getColorFromTheme(composer, 2131099692),
                        y0.W.a_3,
                    )
                    val composerImpl = composer as e0.q_2
                    // R with this key is paired with p(false) below. The remembered read and write
                    // must stay between the two calls.
                    composerImpl.R(-990098893)
                    val pagingItems = captured as androidx.paging.compose.c_2
                    val itemsChanged = composerImpl.h(pagingItems)
                    // The value from G is compared by identity with e0.l_2.a. On a match, or when
                    // pagingItems changed, a new ActionLambda over the same pagingItems is created
                    // and stored with b0.
                    var remembered = composerImpl.G()
                    // Reuse the remembered callback unless its input changed.
                    if (itemsChanged || remembered === e0.l_2.a) {
                        remembered = ActionLambda(pagingItems, 0)
                        composerImpl.b0(remembered)
                    }
                    val onRetry = remembered as Function0<Unit>
                    composerImpl.p(false)
                    val onItemClick = capturedSecond as Function1<Any?, Unit>
                    // The retry callback was built from this same pagingItems instance, so
                    // retrying acts on the items being shown.
                    ScreenKt.PagedContent(modifier, pagingItems, onRetry, onItemClick, composerImpl, 64)
                }
            }
            // Same flag handling as kind 0. The bundle is read from the captured MutableState on
            // each invocation, so the list gets that state's current value.
            1 -> {
                val contentPadding = p1 as q0_2
                val composer = p2 as e0.m_2
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as e0.q_2).f(contentPadding)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as e0.q_2).x()) {
                    composer.L()
                } else {
                    ComposeUtils.BundleList(
                        UiUtils.fillWidth(
                            composer,
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.a_2.p(
                                    androidx.compose.foundation.layout.a_2.k(r0.n_2.X, contentPadding),
                                    0.0f, 16f, 0.0f, 0.0f, 13,
                                ).a(androidx.compose.foundation.layout.c_2.c),
                                getColorFromTheme(composer, 2131099692),
                                y0.W.a_3,
                            ),
                        ),
                        (captured as MutableState<*>).value as MyAssetsBundle,
                        capturedSecond as Function1<Any?, Unit>,
                        composer,
                        0,
                    )
                }
            }
            2 -> {
                val composer = p2 as e0.m_2
                val changed = (p3 as Number).toInt()
                // Branches without padding use mask 0x11. For example, changed 16 masks to 16 and
                // can take L(), while 17 masks to 17 and always builds.
                if ((changed and 0x11) == 16 && (composer as e0.q_2).x()) {
                    composer.L()
                } else {
                    val value = (capturedSecond as MutableState<*>).value as List<Any?>
                    val courseId = captured as String
                    // The list is split three ways by ModuleItemType through filterLectures. Items
                    // of any other type fall into none of the three but still count in value.size.
                    val lectures = value.filterLectures(ModuleItemType.Lecture)
                    val assignments = value.filterLectures(ModuleItemType.Assignment)
                    val quizzes = value.filterLectures(ModuleItemType.Quiz)

                    // totalLectures counts every item in the list, while totalVideos below counts
                    // only the Lecture items.
                    val totalLectures = value.size
                    var totalDurationSec = 0
                    // Duration sums video length over Lecture items only. Example: five items,
                    // three of them lectures of 60, 120 and 30 seconds, give totalLectures 5,
                    // totalVideos 3 and totalDurationSeconds 210.
                    for (it in lectures) { totalDurationSec += (it as ModuleItem).getLectureVideoLengthInSeconds() }

                    UiHelpers.ProgressSummary(
                        UiUtils.fillWidth(composer, androidx.compose.foundation.layout.c_2.c(r0.n_2.X, 1.0f)), LectureSummary(
                            courseId = courseId,
                            totalLectures = totalLectures,
                            totalVideos = lectures.size,
                            totalAssignments = assignments.size,
                            totalQuizzes = quizzes.size,
                            totalDurationSeconds = totalDurationSec
                        ), composer, 0, 0
                    )
                }
            }
            3 -> {
                val composer = p2 as e0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as e0.q_2).x()) {
                    composer.L()
                } else {
                    (captured as Function3<Any?, Any?, Any?, Any?>).invoke(
                        capturedSecond as Q2_2,
                        composer,
                        0,
                    )
                }
            }
            4 -> {
                val contentPadding = p1 as q0_2
                val composer = p2 as e0.m_2
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as e0.q_2).f(contentPadding)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as e0.q_2).x()) {
                    composer.L()
                } else {
                    // Unlike kind 0, the padding goes onto the base modifier directly, with no
                    // background color.
                    val modifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.c_2.c,
                        contentPadding,
                    )
                    val composerImpl = composer as e0.q_2
                    composerImpl.R(1563683080)
                    val items = captured as ArrayList<Any?>
                    val itemsChanged = composerImpl.h(items)
                    val onItemClick = capturedSecond as Function1<Any?, Unit>
                    // The list content is rebuilt when either the items or the click handler
                    // changes. That way a new handler reaches the SettingsLambda of kind 15.
                    val invalid = itemsChanged or composerImpl.f(onItemClick)
                    var remembered = composerImpl.G()
                    if (invalid || remembered === e0.l_2.a) {
                        remembered = SettingsLambda(items, 15, onItemClick)
                        composerImpl.b0(remembered)
                    }
                    val listContent = remembered as Function1<Any?, Unit>
                    composerImpl.p(false)
                    ListContainer.LazyContent(
                        modifier, null, null, false, null, null, null, false, listContent, composerImpl, 0, 254,
                    )
                }
            }
            5 -> {
                val composer = p2 as e0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as e0.q_2).x()) {
                    composer.L()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.p(r0.n_2.X, 16f, 0.0f, 0.0f, 0.0f, 14)
                    val composerImpl = composer as e0.q_2
                    composerImpl.R(608192487)
                    val onClick = capturedSecond as Function0<Unit>
                    val clickChanged = composerImpl.f(onClick)
                    var remembered = composerImpl.G()
                    // The row's callback wraps onClick in a CallbackLambda of kind 4 and is
                    // replaced only when onClick changes.
                    if (clickChanged || remembered === e0.l_2.a) {
                        remembered = CallbackLambda(onClick, 4)
                        composerImpl.b0(remembered)
                    }
                    val onCommentClick = remembered as Function0<Unit>
                    composerImpl.p(false)
                    CommentComponents.commentRow(captured as CommentResponse, modifier, onCommentClick, composerImpl, 48, 0)
                }
            }
            6 -> {
                val scope = p1 as y0_2
                val composer = p2 as e0.m_2
                var dirty = (p3 as Number).toInt()
                if ((dirty and 6) == 0) {
                    // Here the flag bits describe the scope in p1. Bits 0xe equal to 4 later mean
                    // that f(scope) returned true for this call.
                    dirty = dirty or (if ((composer as e0.q_2).f(scope)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && (composer as e0.q_2).x()) {
                    composer.L()
                } else {
                    val fragment = captured as ReviewFragment
                    // Nothing is emitted unless the review arguments set goToWritingPage. The
                    // shared view model's value is read again on every invocation.
                    if ((fragment.sharedViewModelLazy.value as ReviewFragmentArgs).goToWritingPage) {
                        val composerImpl = composer as e0.q_2
                        composerImpl.R(-1953459397)
                        val scopeChanged = (dirty and 0xe) == 4
                        val state = capturedSecond as MutableState<*>
                        // ReviewActionLambda captures the scope, the fragment and the state, so it
                        // is rebuilt when any of the three changes.
                        val invalid = scopeChanged or composerImpl.f(state) or composerImpl.h(fragment)
                        var remembered = composerImpl.G()
                        if (invalid || remembered === e0.l_2.a) {
                            remembered = ReviewActionLambda(scope, fragment, state)
                            composerImpl.b0(remembered)
                        }
                        val onClick = remembered as Function0<Unit>
                        composerImpl.p(false)
                        r1_2.a(onClick, null, false, null, ReviewTransitionSpecs.SPEC_A, composerImpl, 24576, 14)
                    }
                }
            }
            7 -> {
                val composer = p2 as e0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as e0.q_2).x()) {
                    composer.L()
                } else {
                    // Passes the captured load state and capturedSecond's callback straight
                    // through, with a null first argument and 0 flags.
                    SearchComponentsKt.HotKeywordSection(
                        null,
                        captured as LoadState,
                        capturedSecond as Function1<Any?, Unit>,
                        composer,
                        0,
                    )
                }
            }
            8 -> {
                val composer = p2 as e0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as e0.q_2).x()) {
                    composer.L()
                } else {
                    val modifier = androidx.compose.foundation.layout.c_2.c(r0.n_2.X, 1.0f)
                    val composerImpl = composer as e0.q_2
                    composerImpl.R(-1030265928)
                    val onClick = captured as Function0<Unit>
                    val clickChanged = composerImpl.f(onClick)
                    var remembered = composerImpl.G()
                    if (clickChanged || remembered === e0.l_2.a) {
                        // The captured onClick becomes a remembered CallbackLambda of kind 9,
                        // which is then passed into the text modifier built below.
                        remembered = CallbackLambda(onClick, 9)
                        composerImpl.b0(remembered)
                    }
                    val onTextClick = remembered as Function0<Unit>
                    composerImpl.p(false)
                    val textModifier = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.a_2.d(modifier, false, null, onTextClick, 7),
                        0.0f, 20f, 0.0f, 16f, 5,
                    )
                    val style = Z0.K_2.a(
                        TextStyles.actionStyle(composerImpl.k(k4_2.b) as j4_2, composerImpl),
                        getColorFromTheme(composerImpl, 2131100621), 0L, null,
                        null, 0L, null, 3, 0L, null, null, 16744446,
                    )
                    // capturedSecond supplies the text, drawn with the style derived above from
                    // actionStyle and a theme color.
                    h4_2.b(
                        capturedSecond as String, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composerImpl, 0, 0, 65532,
                    )
                }
            }
            9 -> {
                val composer = p2 as e0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as e0.q_2).x()) {
                    composer.L()
                } else {
                    // Shows the captured string with the chevron icon. The capturedSecond callback
                    // is passed as the row's handler.
                    SearchComponentsKt.SuggestionRow(
                        androidx.compose.foundation.layout.a_2.p(
                            androidx.compose.foundation.layout.c_2.c(r0.n_2.X, 1.0f),
                            0.0f, 10f, 0.0f, 0.0f, 13,
                        ),
                        Z0.f_2(6, captured as String, null),
                        R.drawable.hh_ic_chevron_right, false,
                        capturedSecond as Function1<Any?, Unit>, null, composer, 3078,
                        32,
                    )
                }
            }
            10 -> {
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as e0.m_2
                var dirty = (p3 as Number).toInt()
                if ((dirty and 6) == 0) {
                    // p1 is the inner field composable, so its flag bit is derived with h rather
                    // than f.
                    dirty = dirty or (if ((composer as e0.q_2).h(innerTextField)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && (composer as e0.q_2).x()) {
                    composer.L()
                } else {
                    val composerImpl = composer as e0.q_2
                    composerImpl.R(2064637380)
                    // Placeholder is shown only while the input is empty.
                    if ((captured as String).length == 0) {
                        val modifier = androidx.compose.foundation.layout.c_2.c(r0.n_2.X, 1.0f)
                        val style = Z0.K_2.a(
                            TextStyles.placeholderStyle(composerImpl.k(k4_2.b) as j4_2, composerImpl),
                            getColorFromTheme(composerImpl, 2131100619), 0L,
                            e1.m_2.n0, null, I1.h_2.I(0.03), null, 0, 0L, null, null, 16777082,
                        )
                        h4_2.b(
                            capturedSecond as String, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            style, composerImpl, 48, 0, 65532,
                        )
                    }
                    composerImpl.p(false)
                    // The inner field is invoked after the placeholder whether or not the text is
                    // empty. It receives only bits 0xe of dirty; for example, dirty 22 passes 6.
                    innerTextField.invoke(composerImpl, dirty and 0xe)
                }
            }
            // This branch has no skip check and builds the indicator on every call.
            11 -> {
                val tabPositions = p1 as List<Any?>
                val composer = p2 as e0.m_2
                val indicator = A3_2.a
                val pagerState: L.F_2 = captured as L.d_2
                // currentTab is looked up from tabPositions at the pager's current page and may be
                // null.
                val currentTab = Zc.o_2.D0(pagerState.j(), tabPositions) as y3_2?
                val widths = (capturedSecond as MutableState<*>).value as List<Any?>
                val page = pagerState.j()
                // The width comes from the captured width list at the current page. An index below
                // zero or past the end falls back to a value built from 0f; for example, page 3
                // with two widths yields that fallback.
                val width = ((if (page >= 0 && page < widths.size) widths[page] else m1.e_2(0f)) as m1.e_2).X
                val composerImpl = composer as e0.q_2
                composerImpl.R(1729804332)
                // The current tab and width go into TabIndicatorLambda, and the resulting modifier
                // is drawn with 4f and a theme color.
                val offsetLambda = TabIndicatorLambda(currentTab, width)
                val indicatorModifier = r0.k(offsetLambda)
                composerImpl.p(false)
                indicator.a(indicatorModifier, 4f, getColorFromTheme(composer, 2131100556), composer, 48, 0)
            }
            else -> {
                // Covers every kind without its own branch. It renders the captured
                // AccountSettings content for the UserInfo in capturedSecond, using a different
                // theme color from kind 0.
                val paddingValues = p1 as q0_2
                val composer = p2 as e0.m_2
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as e0.q_2).f(paddingValues)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as e0.q_2).x()) {
                    composer.L()
                } else {
                    val modifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.k(r0.n_2.X, paddingValues)
                            .a(androidx.compose.foundation.layout.c_2.c),
                        getColorFromTheme(composer, 2131099688),
                        y0.W.a_3,
                    )
                    (captured as AccountSettings).renderScreenContent(0, composer, modifier, capturedSecond as UserInfo)
                }
            }
        }
    }
}
