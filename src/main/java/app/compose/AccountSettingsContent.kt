/*
 * Renders one of five Compose bodies, chosen by the integer kind, from four untyped slots
 * (handler, data, state, extra) whose real types depend on that kind and are cast inside render.
 * invoke takes the composer and change bits from its caller, and render first tries to skip, then
 * runs the branch for kind. Each branch builds its click or change callbacks from the objects they
 * capture and hands each one to impl.b0. A callback is rebuilt only when the impl.f/impl.h checks
 * on its inputs return true or the value read from impl.G() equals the empty marker; otherwise the
 * earlier one is reused. Kind 3 builds a nested box, row and column layout by hand, while every
 * other branch passes its callbacks to one shared component call.
 */
package app.compose

import androidx.navigation.NavController
import androidx.compose.runtime.MutableState
import H.v0_2
import H.z0_2
import U.h4_2
import U.j4_2
import U.k4_2
import U.t1_2
import app.actions.ConfirmAction
import app.api.AuthProvider
import app.checkout.CheckoutViewModel
import app.classroom.UiActionLambda
import app.dialogs.DialogEntry
import app.lambdas.ComposableLambdas
import app.navigation.NavigateAction
import app.options.MenuOption
import app.purchase.PurchaseOption
import app.search.ui.SearchComponents
import app.search.ui.SearchKeywordHandler
import app.search.ui.SearchQueryAction
import app.search.ui.SearchViewModel
import app.settings.SettingsAction
import app.state.StateAction
import theme.TextStyles
import app.ui.compose.StateSetter
import app.core2.UiUtils
import com.belvalia.belvalia.ui.accountsettings.AccountSettings
import java.math.BigDecimal

/**
 * The five fields are vals set once by one of the three constructors; render reads them on every
 * pass, so the objects passed in here are the ones every cached callback captures.
 */
class AccountSettingsContent : (Any?, Any?) -> Any? {
    /**
     * Branch selector for render: 0, 1, 2 and 3 have their own branches, and every other value
     * goes to the else branch, including the 4 set by the AccountSettings constructor.
     */
    @JvmField val kind: Int
    @JvmField val handler: Any?
    @JvmField val data: Any?
    @JvmField val state: Any?
    @JvmField val extra: Any?

    constructor(handler: AccountSettings, data: AuthProvider, state: MutableState<*>, extra: MutableState<*>) {
        kind = 4
        this.handler = handler
        this.data = data
        this.state = state
        this.extra = extra
    }

    /**
     * General constructor and the only one that can produce kinds 0, 2 and 3. Its parameter order
     * (state, handler, data, extra, kind) differs from the field order, so positional callers must
     * follow this signature. The slot types must match the casts in the chosen branch, or render
     * fails at the first cast.
     */
    constructor(state: Any?, handler: Any?, data: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.state = state
        this.handler = handler
        this.data = data
        this.extra = extra
    }

    /**
     * Builds kind 1; the state passed here must hold a Boolean, because render reads its value and
     * casts it before anything else in that branch.
     */
    constructor(handler: () -> Unit, extra: DialogEntry, data: (Any?) -> Unit, state: MutableState<*>) {
        kind = 1
        this.handler = handler
        this.extra = extra
        this.data = data
        this.state = state
    }

    /**
     * p1 must be the composer and p2 a Number carrying the change bits, or the casts fail; the
     * result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        render(p1 as e0.m_2, (p2 as Number).toInt())
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun render(composer: e0.m_2, changed: Int) {
        val modifier = r0.n_2.X
        val empty = e0.l_2.a
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2) {
            val skipping = composer as e0.q_2
            if (skipping.x()) {
                skipping.L()
                return
            }
        }
        when (kind) {
            0 -> {
                val impl = composer as e0.q_2
                impl.R(-1280967445)
                val visible = state as MutableState<*>
                val option = handler as MenuOption
                val onSelect = data as (Any?) -> Unit
                // onClick is rebuilt when the checks on visible, option or onSelect return true,
                // or when the value read from impl.G() equals empty; otherwise the UiActionLambda
                // from an earlier pass is reused.
                val changedAny = impl.f(visible) or impl.h(option) or impl.f(onSelect)
                var onClick = impl.G()
                if (changedAny || onClick == empty) {
                    onClick = UiActionLambda(option, onSelect, visible, 7)
                    impl.b0(onClick)
                }
                // Each impl.R(key) in this method is matched by an impl.p(false) once its callback
                // is settled; keep every pair balanced when adding or removing a cached callback.
                impl.p(false)
                // The cached onClick goes into androidx.compose.foundation.a_2.d, and the result
                // is wrapped twice more before it reaches w5.a_2.b as its modifier; extra supplies
                // that call's first argument and must be a D0.b_2.
                val iconModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.a_2.d(modifier, false, null, onClick as () -> Unit, 7), 5f
                ).a(androidx.compose.foundation.layout.c_2.c)
                w5.a_2.b(extra as D0.b_2,
                    null,
                    iconModifier,
                    null,
                    null,
                    0.0F,
                    null,
                    impl,
                    48,
                    120)
            }
            1 -> {
                // The value is read and cast before the cache check, so a null or non-Boolean
                // state makes this branch fail at once.
                val showDialog = (state as MutableState<*>).value as Boolean
                val impl = composer as e0.q_2
                impl.R(176868170)
                val entry = extra as DialogEntry
                val onConfirm = data as (Any?) -> Unit
                // Only entry and onConfirm decide whether ConfirmAction is rebuilt; handler is not
                // cached and goes straight to a4.a_2.i next to showDialog.
                val changedAny = impl.h(entry) or impl.f(onConfirm)
                var onClick = impl.G()
                if (changedAny || onClick == empty) {
                    onClick = ConfirmAction(entry, onConfirm)
                    impl.b0(onClick)
                }
                impl.p(false)
                a4.a_2.i(showDialog,
                    handler as () -> Unit,
                    onClick as () -> Unit,
                    impl,
                    0)
            }
            2 -> {
                val fieldModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F)
                val query = state as MutableState<*>
                val value = query.value as String
                val impl = composer as e0.q_2
                impl.R(-342452530)
                // Four callbacks are cached one after another, each under its own R key and
                // checked only against the objects it captures: StateSetter and StateAction
                // against query, SearchQueryAction against viewModel and query, and
                // SearchKeywordHandler against keyword and viewModel.
                val queryChanged = impl.f(query)
                var onValueChange = impl.G()
                if (queryChanged || onValueChange == empty) {
                    onValueChange = StateSetter(query, 22)
                    impl.b0(onValueChange)
                }
                impl.p(false)
                impl.R(-342448690)
                val queryChangedAgain = impl.f(query)
                var onClear = impl.G()
                if (queryChangedAgain || onClear == empty) {
                    onClear = StateAction(query, 2)
                    impl.b0(onClear)
                }
                impl.p(false)
                impl.R(-342446754)
                val viewModel = data as SearchViewModel
                val searchChanged = impl.h(viewModel) or impl.f(query)
                var onSearch = impl.G()
                if (searchChanged || onSearch == empty) {
                    onSearch = SearchQueryAction(viewModel, query, 1)
                    impl.b0(onSearch)
                }
                impl.p(false)
                impl.R(-342441174)
                val keyword = extra as MutableState<*>
                val keywordChanged = impl.f(keyword) or impl.h(viewModel)
                var onKeyword = impl.G()
                if (keywordChanged || onKeyword == empty) {
                    onKeyword = SearchKeywordHandler(viewModel, keyword, 3)
                    impl.b0(onKeyword)
                }
                impl.p(false)
                // Arguments are positional: the field modifier and value, then StateSetter, the
                // uncached handler, StateAction, SearchQueryAction and SearchKeywordHandler.
                // Reordering the caching steps above leaves this call unchanged, but swapping
                // arguments here changes which callback goes where.
                SearchComponents.searchBar(fieldModifier,
                    value,
                    onValueChange as (Any?) -> Unit,
                    handler as () -> Unit,
                    onClear as () -> Unit,
                    onSearch as () -> Unit,
                    onKeyword as (Any?) -> Unit,
                    impl,
                    6)
            }
            3 -> {
                // The five impl.V() calls in this branch pair with the five impl.p(true) calls in
                // reverse order. The label row closes after the label text, the column after the
                // price, the row after the button, the buy row after its icon, and the box last.
                // Moving a call across one of these changes the nesting it is emitted in.
                val cardModifier = androidx.compose.foundation.layout.c_2.d(modifier, 168f)
                val boxPolicy = H.s_2.e(r0.b_2.X, false)
                val impl = composer as e0.q_2
                // Every node repeats the same steps in this order: read impl.P and impl.m(),
                // compute the node modifier, call impl.V(), then either pass constructor to impl.l
                // when impl.O is true or call impl.e0(). After that it writes the policy and
                // locals, writes the hash when impl.O is set or impl.G() differs from the saved
                // hash, and finally writes the modifier. The four later nodes copy this sequence
                // and reuse the setters read here.
                val boxHash = impl.P
                val boxLocals = impl.m()
                val boxModifier = r0.a_2.d(composer, cardModifier)
                val constructor = Q0.j_2.b
                impl.V()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.e0()
                }
                val setMeasurePolicy = Q0.j_2.g
                e0.d_2.W(composer, boxPolicy, setMeasurePolicy)
                val setLocals = Q0.j_2.f
                e0.d_2.W(composer, boxLocals, setLocals)
                val setHash = Q0.j_2.i
                if (impl.O || impl.G() != boxHash) {
                    R0.N_2.q(boxHash, impl, boxHash, setHash)
                }
                val setModifier = Q0.j_2.d
                e0.d_2.W(composer, boxModifier, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val centerVertically = r0.b_2.r0
                // rowModifier, buyModifier and the trailing image modifier all go through
                // boxScope.a, and all three are emitted at the box's own level, between its
                // impl.V() and its final impl.p(true).
                val rowModifier = boxScope.a(androidx.compose.foundation.layout.a_2.l(modifier, 24f), r0.b_2.Y)
                val start = H.m_2.a
                val rowPolicy = v0_2.b(start, centerVertically, composer, 48)
                val rowHash = impl.P
                val rowLocals = impl.m()
                val rowNodeModifier = r0.a_2.d(composer, rowModifier)
                impl.V()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.e0()
                }
                e0.d_2.W(composer, rowPolicy, setMeasurePolicy)
                e0.d_2.W(composer, rowLocals, setLocals)
                if (impl.O || impl.G() != rowHash) {
                    R0.N_2.q(rowHash, impl, rowHash, setHash)
                }
                e0.d_2.W(composer, rowNodeModifier, setModifier)
                val columnModifier = z0_2.a.b(modifier, 1.0F, true)
                val columnPolicy = H.A_2.a(H.m_2.c, r0.b_2.t0, composer, 0)
                val columnHash = impl.P
                val columnLocals = impl.m()
                val columnNodeModifier = r0.a_2.d(composer, columnModifier)
                impl.V()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.e0()
                }
                e0.d_2.W(composer, columnPolicy, setMeasurePolicy)
                e0.d_2.W(composer, columnLocals, setLocals)
                if (impl.O || impl.G() != columnHash) {
                    R0.N_2.q(columnHash, impl, columnHash, setHash)
                }
                e0.d_2.W(composer, columnNodeModifier, setModifier)
                val labelRowPolicy = v0_2.b(start, centerVertically, composer, 48)
                val labelRowHash = impl.P
                val labelRowLocals = impl.m()
                val labelRowModifier = r0.a_2.d(composer, modifier)
                impl.V()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.e0()
                }
                e0.d_2.W(composer, labelRowPolicy, setMeasurePolicy)
                e0.d_2.W(composer, labelRowLocals, setLocals)
                if (impl.O || impl.G() != labelRowHash) {
                    R0.N_2.q(labelRowHash, impl, labelRowHash, setHash)
                }
                e0.d_2.W(composer, labelRowModifier, setModifier)
                // The label row holds an icon, a 4f spacer and the label string; iconSize is
                // shared with the icon after the buy text.
                val labelIcon = e4.r_2.Q(2131231178, composer, 0)
                val iconSize = 16f
                w5.a_2.b(labelIcon, null, androidx.compose.foundation.layout.c_2.j(modifier, iconSize), null, null,
                    0.0F, null, composer, 432, 120)
                H.e_2.b(composer, androidx.compose.foundation.layout.c_2.j(modifier, 4f))
                val label = g5.f_2.u0(composer, 2132018320)
                val white = y0.w_2.e
                val typographyKey = k4_2.b
                h4_2.b(label, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyles.bodySmall(impl.k(typographyKey) as j4_2, composer), composer, 384, 0, 65530)
                impl.p(true)
                H.e_2.b(composer, androidx.compose.foundation.layout.c_2.j(modifier, 8f))
                // handler must be a BigDecimal here. It is formatted by UiUtils.formatPrice and
                // passed as the single format argument of the price string, and the same object
                // also feeds the buy callback's change check below.
                val price = handler as BigDecimal
                val priceText = g5.f_2.t0(2132017434, arrayOf<Any?>(UiUtils.formatPrice(price)), composer)
                val priceStyle = TextStyles.titleLarge(impl.k(typographyKey) as j4_2, composer)
                h4_2.b(priceText, null, white, 0L, null, e1.m_2.k0, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    priceStyle, composer, 196992, 0, 65498)
                impl.p(true)
                val buttonText = g5.f_2.u0(composer, 2132018492)
                impl.R(-1659261580)
                // In kind 3, state is the checkout view model and extra is an NavController.
                val checkout = state as CheckoutViewModel
                // NavigateAction is rebuilt when the checks on checkout or navController return
                // true, or when none is stored; the 5 is passed through unchanged.
                val checkoutChanged = impl.h(checkout)
                val navController = extra as NavController
                val navChanged = checkoutChanged or impl.h(navController)
                var onButtonClick = impl.G()
                if (navChanged || onButtonClick == empty) {
                    onButtonClick = NavigateAction(checkout, 5, navController)
                    impl.b0(onButtonClick)
                }
                impl.p(false)
                io.sentry.config.a_2.c(null, buttonText, onButtonClick as () -> Unit, composer, 0, 1)
                impl.p(true)
                val center = H.m_2.b
                val buyModifier = boxScope.a(
                    androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.d(
                                androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), 46f),
                            d5.l_2.t(composer, 2131099689), y0.W.a_3),
                        0.0F, 0.0F, 28f, 0.0F, 11),
                    r0.b_2.o0)
                impl.R(1381552530)
                // The buy callback is checked against checkout, price and option, the same three
                // objects UiActionLambda captures here; kind 0 builds UiActionLambda with a
                // different argument list and trailing integer.
                val priceChanged = impl.h(checkout) or impl.h(price)
                val option = data as PurchaseOption
                val buyChanged = priceChanged or impl.h(option)
                var onBuy = impl.G()
                if (buyChanged || onBuy == empty) {
                    onBuy = UiActionLambda(checkout, price, option, 12)
                    impl.b0(onBuy)
                }
                impl.p(false)
                // onBuy is passed only into clickModifier, whose result becomes the buy row's node
                // modifier; neither the text nor the icon inside the row receives it directly.
                val clickModifier = UiUtils.clickableModifier(0, composer, onBuy as () -> Unit, buyModifier)
                val buyRowPolicy = v0_2.b(center, centerVertically, composer, 54)
                val buyRowHash = impl.P
                val buyRowLocals = impl.m()
                val buyRowModifier = r0.a_2.d(composer, clickModifier)
                impl.V()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.e0()
                }
                e0.d_2.W(composer, buyRowPolicy, setMeasurePolicy)
                e0.d_2.W(composer, buyRowLocals, setLocals)
                if (impl.O || impl.G() != buyRowHash) {
                    R0.N_2.q(buyRowHash, impl, buyRowHash, setHash)
                }
                e0.d_2.W(composer, buyRowModifier, setModifier)
                // The buy label reuses white and a labelMedium style copied through Z0.K_2.a with
                // e1.m_2.Z; the row then ends with a 6f spacer and an icon sized by iconSize.
                h4_2.b(g5.f_2.u0(composer, 2132018645), null, white, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null,
                    Z0.K_2.a(TextStyles.labelMedium(impl.k(typographyKey) as j4_2, composer), 0L, 0L, e1.m_2.Z,
                        null, 0L, null, 0, 0L, null, null, 16777211),
                    composer, 384, 0, 65530)
                H.e_2.b(composer, androidx.compose.foundation.layout.c_2.j(modifier, 6f))
                t1_2.a(e4.r_2.Q(2131231051, composer, 0), null, androidx.compose.foundation.layout.c_2.j(modifier, iconSize),
                    white, composer, 3504, 0)
                impl.p(true)
                // Emitted after the buy row closes and before the box's final impl.p(true), so
                // this image is the last child of the box, placed through boxScope.a with
                // r0.b_2.n0.
                w5.a_2.b(e4.r_2.Q(2131231247, composer, 0), null,
                    androidx.compose.foundation.layout.a_2.p(boxScope.a(modifier, r0.b_2.n0), 20f, 0.0F, 0.0F, 0.0F, 14),
                    null, null, 0.0F, null, composer, 48, 120)
                impl.p(true)
            }
            else -> {
                val impl = composer as e0.q_2
                impl.R(488664897)
                // Handles kind 4 and any other kind not listed above; handler must be an
                // AccountSettings and data an AuthProvider.
                val settings = handler as AccountSettings
                val settingsChanged = impl.h(settings)
                val provider = data as AuthProvider
                // SettingsAction is rebuilt only when the checks on settings or provider return
                // true or none is stored yet; state and extra are captured at build time and are
                // not part of the check.
                val changedAny = settingsChanged or impl.f(provider)
                var onClick = impl.G()
                if (changedAny || onClick == empty) {
                    onClick = SettingsAction(settings, provider, state as MutableState<*>, extra as MutableState<*>, 8)
                    impl.b0(onClick)
                }
                impl.p(false)
                // The cached action is the first argument, and ComposableLambdas.buttonContent
                // supplies the content slot.
                a5.i_2.u(onClick as () -> Unit, null, false, null, null, null, null,
                    ComposableLambdas.buttonContent, impl, 805306368, 510)
            }
        }
    }
}
