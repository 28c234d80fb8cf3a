/*
 * Builds one of two composable bodies, fixed at construction, from the same four fields. In both
 * modes invoke first checks the changed bits and may call only L(). Otherwise it reuses or
 * rebuilds a cached callback object for each output, keyed on the flags and the callback, and
 * hands it on. Mode 0 wraps target, callback and both flags in a LazyItemsBlock. Mode 1 builds one
 * DismissStateAction per menu entry, and both share the callback and the MutableState.
 */
package announcement

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.FillElement
import androidx.paging.compose.LazyPagingItems
import app.classroom.DismissStateAction
import common.MenuItemLabel
import app.compose.util2.AppHelpers

// Mode 0 renders the swipe-refresh list content, mode 1 the dropdown menu items.
class ComposeSlotLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Fixed by the constructor used: 0 when target is LazyPagingItems, 1 when it is MutableState. The
     * casts in invoke rely on this pairing.
     */
    val mode: Int
    val target: Any
    /**
     * In mode 0 this becomes the LazyItemsBlock's item content. In mode 1 both DismissStateAction
     * objects receive it, so a change to it rebuilds both cached entries.
     */
    val callback: (Any?) -> Unit
    /**
     * Mode 0 reads this as addFooter. Mode 1 reads it as the first entry's value and label input.
     */
    val firstFlag: Boolean
    /**
     * Mode 0 reads this as listEmpty, which keeps the footer out. Mode 1 reads it as the second
     * entry's value.
     */
    val secondFlag: Boolean

    constructor(
        target: LazyPagingItems<*>,
        callback: (Any?) -> Unit,
        firstFlag: Boolean,
        secondFlag: Boolean
    ) {
        mode = 0
        this.target = target
        this.callback = callback
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
    }

    /**
     * scope is never read, and the result is always Unit. Any mode other than 0 takes the menu
     * branch.
     */
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        when (mode) {
            0 -> {
                val composer = composerArg as e0.m_2
                val changed = (changedArg as Number).toInt()
                // Only bits 0x01 and 0x10 of changed are tested. For changed = 16 the masked value
                // is 16, so if x() also returns true only L() runs. For changed = 17 or 0 the
                // masked value is 17 or 0, so the list is built.
                if ((changed and 0x11) == 16 && (composer as e0.q_2).x()) {
                    (composer as e0.q_2).L()
                } else {
                    val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                    val listState = target as LazyPagingItems<*>
                    val itemsState = AppHelpers.rememberItemsState(listState, composer)
                    val composerImpl = composer as e0.q_2
                    composerImpl.R(-1414234322)
                    val listChanged = composerImpl.h(listState)
                    val itemContent = callback
                    // Kotlin's Boolean or evaluates both sides, so h, f and each g are called in
                    // this order even after an earlier check returns true.
                    val contentChanged = listChanged or composerImpl.f(itemContent)
                    val addFooter = firstFlag
                    val footerChanged = contentChanged or composerImpl.g(addFooter)
                    val listEmpty = secondFlag
                    val anyChanged = footerChanged or composerImpl.g(listEmpty)
                    var cached = composerImpl.G()
                    // A new LazyItemsBlock is built only when a check reported true or G()
                    // returned the sentinel e0.l_2.a. Otherwise the stored instance is reused
                    // across calls.
                    if (anyChanged || cached === e0.l_2.a) {
                        cached = LazyItemsBlock(
                            pagingItems = listState,
                            itemContent = itemContent,
                            addFooter = addFooter,
                            listEmpty = listEmpty
                        )
                        composerImpl.b0(cached)
                    }
                    val content = cached as Function1<*, *>
                    // This is paired with R(-1414234322) above. In this class each cached lookup
                    // sits between one R call and one p(false) call.
                    composerImpl.p(false)
                    A7.a_2.d(fill, itemsState, null, false, null, null, null, false, content, composerImpl, 6, 252)
                }
                return Unit
            }

            else -> {
                val composer = composerArg as e0.m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as e0.q_2).x()) {
                    (composer as e0.q_2).L()
                } else {
                    val composerImpl = composer as e0.q_2
                    composerImpl.R(-701682336)
                    val first = firstFlag
                    val firstFlagChanged = composerImpl.g(first)
                    val action = callback
                    val firstChanged = firstFlagChanged or composerImpl.f(action)
                    var firstCached = composerImpl.G()
                    // The sentinel is read once and compared against both cached values.
                    val empty = e0.l_2.a
                    val state = target as MutableState<*>
                    if (firstChanged || firstCached === empty) {
                        // Index 0 marks the first entry. The second entry uses 1 with the same
                        // action and state.
                        firstCached = DismissStateAction(first, action, state, 0)
                        composerImpl.b0(firstCached)
                    }
                    val firstClick = firstCached as Function0<*>
                    composerImpl.p(false)
                    a4.a_2.f(
                        firstClick, null, false, null, null,
                        m0.b_2.c(1146828216, MenuItemLabel(first, 3), composerImpl), composerImpl, 196608, 30
                    )
                    com.facebook.share.internal.d_2.a(null, d5.l_2.t(composerImpl, 2131100629), 0.0f, 0.0f, composerImpl, 0, 13)
                    // The second entry gets its own R key and p(false), so its cached action is
                    // looked up separately from the first.
                    composerImpl.R(-701657146)
                    val second = secondFlag
                    // This check ignores firstFlag, so changing only firstFlag leaves the second
                    // cached action in place.
                    val secondChanged = composerImpl.g(second) or composerImpl.f(action)
                    var secondCached = composerImpl.G()
                    if (secondChanged || secondCached === empty) {
                        secondCached = DismissStateAction(second, action, state, 1)
                        composerImpl.b0(secondCached)
                    }
                    val secondClick = secondCached as Function0<*>
                    composerImpl.p(false)
                    a4.a_2.f(
                        secondClick, null, false, null, null,
                        m0.b_2.c(-2011990047, MenuItemLabel(second, 4), composerImpl), composerImpl, 196608, 30
                    )
                }
                // Every path through the menu branch ends here with Unit, whether or not L() ran.
                return Unit
            }
        }
    }

    /**
     * Builds the menu form. firstFlag and secondFlag label the two entries, and invoke casts
     * target to MutableState.
     */
    constructor(
        firstFlag: Boolean,
        callback: (Any?) -> Unit,
        secondFlag: Boolean,
        target: MutableState<*>
    ) {
        mode = 1
        this.firstFlag = firstFlag
        this.callback = callback
        this.secondFlag = secondFlag
        this.target = target
    }
}
