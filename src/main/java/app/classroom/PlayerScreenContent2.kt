/*
 * A three-argument content lambda with two modes fixed by its constructor. Kind 0 draws an
 * animated panel for a PlayerSettingType, and kind 1 draws a paged list passed to e4.r_2.h with a
 * refreshing flag. Both modes share the same fields, each holding a different value per mode, and
 * invoke casts every field back to the type its mode stored. Each mode first decides from the
 * changed flags whether to skip, then builds modifiers and hands a PlayerSettingPanelContent or
 * db.t_2 content block to the drawing call.
 */
package app.classroom

import com.belvalia.belvalia.data.classroom.PlayerSettingType

class PlayerScreenContent2 : (Any?, Any?, Any?) -> Any? {
    /**
     * kind is 0 from the settings constructor and 1 from the list constructor. invoke treats any
     * non-zero kind as the list mode.
     */
    val kind: Int
    /**
     * Fields are shared across modes under combined names. A value stored in the wrong field for
     * its mode fails its cast in invoke with ClassCastException.
     */
    val itemsOrVisible: Any
    val enabled: Boolean
    val onRefreshOrState: Any
    val listStateOrSettingType: Any
    val pagesOrCallback: Any
    val callback: Function1<*, *>
    val action: Function<*>
    val listener: Function<*>

    /**
     * In list mode, onRefresh feeds the refresh call, action becomes the retry callback, listener
     * the page callback, and pages the set passed on as showPages.
     */
    constructor(
        items: androidx.paging.compose.c_2,
        enabled: Boolean,
        onRefresh: Function0<*>,
        listState: Dc.c_2,
        pages: Set<*>,
        callback: Function1<*, *>,
        action: Function0<*>,
        listener: Function2<*, *, *>,
    ) {
        kind = 1
        this.itemsOrVisible = items
        this.enabled = enabled
        this.onRefreshOrState = onRefresh
        this.listStateOrSettingType = listState
        this.pagesOrCallback = pages
        this.callback = callback
        this.action = action
        this.listener = listener
    }

    /**
     * In panel mode, visible drives the animation, while state and the four callbacks go to
     * PlayerSettingPanelContent.
     */
    constructor(
        enabled: Boolean,
        visible: e0.Z_2,
        settingType: PlayerSettingType,
        callback: Function1<*, *>,
        secondCallback: Function1<*, *>,
        action: Function1<*, *>,
        listener: Function1<*, *>,
        state: e0.Z_2,
    ) {
        kind = 0
        this.enabled = enabled
        this.itemsOrVisible = visible
        this.listStateOrSettingType = settingType
        this.callback = callback
        this.pagesOrCallback = secondCallback
        this.action = action
        this.listener = listener
        this.onRefreshOrState = state
    }

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                val box = first as H.y_2
                val composer = second as e0.m_2
                val changed = (third as Number).toInt()
                // If the low bits of changed are unset, dirty adds 4 when composer.f reports a
                // change and 2 otherwise. Drawing is skipped only when dirty & 0x13 equals 18 and
                // x() holds. For example, changed 16 with f false gives 18, so it skips. With f
                // true it gives 20, which masks to 16, so it draws.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as e0.q_2).f(box)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as e0.q_2).x()) {
                    (composer as e0.q_2).L()
                } else {
                    val density = R0.o0_2.f
                    val composer2 = composer as e0.q_2
                    // 60% of the available height
                    val maxHeight = (composer2.k(density) as m1.b_2).F(m1.a_2.g((box as H.z_2).b)) * 0.6f
                    val z3 = enabled
                    // When enabled, both the corner radius and the bottom padding are 16; when
                    // disabled, both are 0.
                    val cornerRadius: Float = if (z3) 16f else 0f
                    val bottomPadding: Float = if (z3) 16f else 0f
                    val base = r0.n_2.X
                    val panelModifier = androidx.compose.foundation.a_2.b(
                        a.a_2.v(
                            androidx.compose.foundation.layout.c_2.c(
                                androidx.compose.foundation.layout.c_2.o(
                                    androidx.compose.foundation.layout.c_2.f(
                                        androidx.compose.foundation.layout.a_2.p(base, 0.0f, 0.0f, 0.0f, bottomPadding, 7),
                                        0.0f, maxHeight, 1
                                    ),
                                    ef.d_2.y(composer2, 2131165382), 1
                                ),
                                1.0f
                            ),
                            O.h_2.b(cornerRadius)
                        ),
                        d5.l_2.t(composer2, 2131099692), O.h_2.b(cornerRadius)
                    )
                    val wrapped = androidx.compose.foundation.layout.c_2.q(base, null, 3)
                    val alignment = r0.b_2.o0
                    val boxModifier = androidx.compose.foundation.layout.b_2.a.a(wrapped, alignment)
                    val booleanValue = (itemsOrVisible as e0.Z_2).getValue() as Boolean
                    // R and p(false) bracket a read-or-create step. When G() returns the e0.l_2.a
                    // marker, a Da.d0_2(2) is made and stored through b0, so later runs reuse the
                    // same slide offset.
                    composer2.R(1376958634)
                    var remembered = composer2.G()
                    if (remembered === e0.l_2.a) {
                        remembered = Da.d0_2(2)
                        composer2.b0(remembered)
                    }
                    val slideOffset = remembered as Function1<*, *>
                    composer2.p(false)
                    // The enter transition combines x.C_2.k over the slide offset with x.C_2.d,
                    // and the exit uses x.C_2.e.
                    val enter = x.C_2.k(slideOffset).a(x.C_2.d(null, 0.0f, 3))
                    val exit = x.C_2.e(null, 3)
                    val state = onRefreshOrState as e0.Z_2
                    val settingType = listStateOrSettingType as PlayerSettingType
                    val secondCallback = pagesOrCallback as Function1<*, *>
                    val thirdCallback = action as Function1<*, *>
                    val fourthCallback = listener as Function1<*, *>
                    androidx.compose.animation.a_2.d(
                        booleanValue, boxModifier, enter, exit, null,
                        m0.b_2.c(
                            -1362742350,
                            PlayerSettingPanelContent(settingType, panelModifier, callback, secondCallback, thirdCallback, fourthCallback, box, state),
                            composer2
                        ),
                        composer2, 200064, 16
                    )
                }
                return Unit
            }
            else -> {
                val paddingValues = first as H.q0_2
                val composer = second as e0.m_2
                val changed = (third as Number).toInt()
                // The same skip rule as in panel mode applies here, with paddingValues as the
                // checked argument.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as e0.q_2).f(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as e0.q_2).x()) {
                    (composer as e0.q_2).L()
                } else {
                    val items = itemsOrVisible as androidx.paging.compose.c_2
                    val loadStates = items.e()
                    // refreshing needs both the first load state to equal J3.S_2.b and enabled to
                    // be true. For example, with enabled false it stays false whatever the load
                    // state is.
                    val refreshing = loadStates.a == J3.S_2.b && enabled
                    // empty is true when c() is 0 or less, for example with no items.
                    val empty = items.c() < 1
                    val contentModifier = androidx.compose.foundation.layout.a_2.k(r0.n_2.X, paddingValues)
                        .a(androidx.compose.foundation.layout.c_2.c)
                    val onRetry = action as Function0<*>
                    val onPage = listener as Function2<*, *, *>
                    val listState = listStateOrSettingType as Dc.c_2
                    val showPages = pagesOrCallback as Set<*>
                    val content = m0.b_2.c(
                        -2125118565,
                        db.t_2(items, listState, showPages, callback, loadStates, refreshing, empty, enabled, onRetry, onPage),
                        composer
                    )
                    // The same refreshing flag goes to both the content block and e4.r_2.h, with
                    // onRefreshOrState as the refresh callback, so the two agree.
                    e4.r_2.h(contentModifier, refreshing, onRefreshOrState as Function0<*>, 0.0f, content, composer, 24576)
                }
                return Unit
            }
        }
    }
}
