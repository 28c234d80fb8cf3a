/*
 * Packs twelve composable bodies into one two-argument function object: kinds 0 through 10 each
 * have a body, and any other kind falls through to a last one. The constructor fixes kind, arg1
 * and arg2. Each invoke call then casts those two fields to whatever that body needs, with
 * unchecked casts that throw if a caller passes the wrong types. Every body first tests the change
 * mask and the composer's x() to decide whether to run only L(). Otherwise it emits its content: a
 * click button with one callback, a column or row layout, texts, chips, a checkbox, a top bar or a
 * text field.
 */
package app.ui.compose

import H.r0_2
import H.v0_2
import U.h4_2
import U.j4_2
import U.k0_2
import U.k4_2
import U.q0_2
import app.checkout.FlagSetterLambda
import app.explore.CategoryItem
import chips.CategoryChips
import com.belvalia.belvalia.ui.accountsettings.AccountSettings
import com.belvalia.belvalia.ui.review.ReviewFragment
import dialogs.AnimatedMessage
import dialogs.ConfirmAction
import dialogs.ConfirmButtonContent
import dialogs.DismissButtonContent
import app.classroom.NoteViewModel
import dialogs.ResultAction
import dialogs.StatePairAction
import handlers.StateAction
import handlers.TopBarActions
import labels.ButtonLabel
import layouts.ConstraintContent
import layouts.MeasurerSemantics
import modifiers.ClickModifiers
import review.NavigationIcon
import screen.ScreenState
import texts.DialogLabels
import theme.TextStyles
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements the (Any?, Any?) -> Any? function type, so an instance can be passed wherever such a
 * content lambda is expected; every branch of invoke returns Unit.
 */
class ComposableContent : (Any?, Any?) -> Any? {
    /**
     * Chooses the branch of invoke. Values 0 to 10 have their own bodies, and anything else,
     * including negative values, runs the final else branch.
     */
    @JvmField
    val kind: Int

    /**
     * Its type depends on kind: a () -> Unit in kinds 0, 2 and 6, a Date in kind 4, a
     * List<CategoryItem> in kind 5, an e0.Z_2<Boolean> in several others, and an e0.Z_2<String> in
     * the fallback branch.
     */
    @JvmField
    val arg2: Any?

    @JvmField
    val arg1: Any?

    constructor(kind: Int, arg2: Any?, arg1: Any?, flag: Boolean) {
        // This constructor takes arg2 before arg1. Swapping them at a call site would send each
        // value into the other cast inside invoke.
        this.kind = kind
        this.arg2 = arg2
        this.arg1 = arg1
    }

    /**
     * This constructor takes arg1 first and kind second. Both constructors fill the same three
     * fields, so callers may use either argument order.
     */
    constructor(arg1: Any?, kind: Int, arg2: Any?) {
        this.kind = kind
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * composerArg must be an e0.m_2 that can also be cast to e0.q_2, and changedArg must be a
     * Number. A null or mistyped argument makes the first cast in any branch throw.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as e0.m_2
                // The low two bits of the mask decide the skip path. A mask of 6 (binary 110)
                // gives 6 and 3 = 2, so only L() runs when x() also returns true; a mask of 0, 1
                // or 3 always runs the body.
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.q_2).x()) {
                    (composer as e0.q_2).L()
                } else {
                    val composerImpl = composer as e0.q_2
                    // The R call with this constant opens a region that p(false) closes once the
                    // callback is chosen. Every R call in this file is followed by a p(false)
                    // after its cached value is settled.
                    composerImpl.R(742361240)
                    val onResult = arg1 as (Any?) -> Unit
                    val onResultChanged = composerImpl.f(onResult)
                    val onDismissRequest = arg2 as () -> Unit
                    // The Boolean or here is not short-circuiting, so f is called on both
                    // callbacks even when the first already reports a change.
                    val invalid = onResultChanged or composerImpl.f(onDismissRequest)
                    var remembered = composerImpl.G()
                    // A new CallbackAction is built when either callback changed or G returned the
                    // sentinel e0.l_2.a, and it is handed to b0. Otherwise the object G returned
                    // is cast and used as it is.
                    if (invalid || remembered === e0.l_2.a) {
                        remembered = CallbackAction(onResult, onDismissRequest, 1)
                        composerImpl.b0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composerImpl.p(false)
                    // The same call shape recurs in kinds 1, 2, 6 and 10: onClick first, then
                    // nulls and false for the middle parameters, a fixed label object and two
                    // integer flags. Only the label and, in kind 10, the first flag differ.
                    a5.i_2.u(onClick, null, false, null, null, null, null, DialogButtonContent.label, composerImpl, 805306368, 510)
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as e0.m_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.q_2).x()) {
                    (composer as e0.q_2).L()
                } else {
                    val composerImpl = composer as e0.q_2
                    composerImpl.R(-812598473)
                    val onConfirm = arg1 as (Any?) -> Unit
                    val onConfirmChanged = composerImpl.f(onConfirm)
                    var remembered = composerImpl.G()
                    // Only onConfirm takes part in the change check. A different arg2 state alone
                    // does not cause a new ResultAction to be built.
                    if (onConfirmChanged || remembered === e0.l_2.a) {
                        remembered = ResultAction(arg2 as e0.Z_2<Boolean>, onConfirm)
                        composerImpl.b0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composerImpl.p(false)
                    a5.i_2.u(onClick, null, false, null, null, null, null, DismissButtonContent.label, composerImpl, 805306368, 510)
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as e0.m_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.q_2).x()) {
                    (composer as e0.q_2).L()
                } else {
                    val composerImpl = composer as e0.q_2
                    composerImpl.R(708004566)
                    val navigateToSettings = arg2 as () -> Unit
                    val navigateChanged = composerImpl.f(navigateToSettings)
                    val navigator = arg1 as NoteViewModel
                    // The callback is checked with f and the NoteViewModel with h. A change
                    // reported by either one rebuilds ConfirmAction with both values.
                    val invalid = navigateChanged or composerImpl.h(navigator)
                    var remembered = composerImpl.G()
                    if (invalid || remembered === e0.l_2.a) {
                        remembered = ConfirmAction(navigateToSettings, navigator)
                        composerImpl.b0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composerImpl.p(false)
                    a5.i_2.u(onClick, null, false, null, null, null, null, ConfirmButtonContent.label, composerImpl, 805306368, 510)
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as e0.m_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.q_2).x()) {
                    (composer as e0.q_2).L()
                } else {
                    val modifierCompanion = r0.n_2.X
                    val horizontal = 16f
                    val vertical = 12f
                    // r0_2 receives 16, 12, 16, 12, alternating the horizontal and vertical values
                    // around the column.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion, r0_2(horizontal, vertical, horizontal, vertical))
                    val columnPolicy = H.A_2.a(H.m_2.c, r0.b_2.t0, composer, 0)
                    val composerImpl = composer as e0.q_2
                    // The composite key P and the local map from m() are captured before V() and
                    // the node branch, then written into the node afterwards.
                    val compositeKey = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = r0.a_2.d(composer, paddedModifier)
                    val factory = Q0.j_2.b
                    // Column node: create on first composition, reuse afterwards
                    composerImpl.V()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.e0()
                    }
                    // The node's properties are written through e0.d_2.W with the Q0.j_2 setters
                    // g, f, i and d, in that order: measure policy, local map, composite key and
                    // then modifier.
                    e0.d_2.W(composer, columnPolicy, Q0.j_2.g)
                    e0.d_2.W(composer, localMap, Q0.j_2.f)
                    val setCompositeKey = Q0.j_2.i
                    // The key setter runs only when O is true or G() returns something other than
                    // compositeKey, so an unchanged key is not written again.
                    if (composerImpl.O || composerImpl.G() != compositeKey) {
                        R0.N_2.q(compositeKey, composerImpl, compositeKey, setCompositeKey)
                    }
                    e0.d_2.W(composer, materialized, Q0.j_2.d)
                    val fillModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    // Constraint layout: remembered measurer, scope and remeasure flag
                    composerImpl.S(-270267587)
                    composerImpl.S(-3687241)
                    val rememberedMeasurer = composerImpl.G()
                    val empty = e0.l_2.a
                    // When G returns the sentinel e0.l_2.a, the measurer comes from re.a_2.u;
                    // otherwise the value G returned is cast to s1.C_2 and reused. The scope below
                    // follows the same rule with re.a_2.t.
                    val measurerValue = if (rememberedMeasurer === empty) re.a_2.u(composerImpl) else rememberedMeasurer
                    composerImpl.p(false)
                    val measurer = measurerValue as s1.C_2
                    composerImpl.S(-3687241)
                    val rememberedScope = composerImpl.G()
                    val scopeValue = if (rememberedScope === empty) re.a_2.t(composerImpl) else rememberedScope
                    composerImpl.p(false)
                    val scope = scopeValue as s1.t_2
                    composerImpl.S(-3687241)
                    var remeasureState = composerImpl.G()
                    if (remeasureState === empty) {
                        // The remeasure flag starts as false. It is made by e0.d_2.P with
                        // e0.Q_2.m0 and passed to b0 on the sentinel path only.
                        remeasureState = e0.d_2.P(false, e0.Q_2.m0)
                        composerImpl.b0(remeasureState)
                    }
                    composerImpl.p(false)
                    // Y4.q_2.k0 takes the scope, the remeasure flag and the measurer and returns a
                    // pair. The first element is used as the measure policy and the second as a
                    // no-argument callback for ConstraintContent.
                    val policyAndHelpers = Y4.q_2.k0(scope, remeasureState as e0.Z_2<Boolean>, measurer, composer)
                    val measurePolicy = policyAndHelpers.first as O0.K_2
                    val onHelpersChanged = policyAndHelpers.second as () -> Unit
                    // Here arg1 must be a ScreenState and arg2 an e0.Z_2<Boolean>. Both go into
                    // ConstraintContent, and the Boolean state's value also feeds the animated
                    // block below.
                    val screenState = arg1 as ScreenState
                    val visibleState = arg2 as e0.Z_2<Boolean>
                    // The layout call gets the full-width modifier plus MeasurerSemantics for the
                    // same measurer, a content lambda keyed -819894182 wrapping ConstraintContent,
                    // and the policy from the pair above.
                    O0.a0_2.a(X0.k.a(fillModifier, false, MeasurerSemantics(measurer, 26)),
                            m0.b_2.b(-819894182, ConstraintContent(scope, onHelpersChanged, screenState, visibleState, 1), composer), measurePolicy,
                            composer, 48)
                    composerImpl.p(false)
                    // After the constrained layout, androidx.compose.animation.a_2.c receives
                    // visibleState.value. So the AnimatedMessage content and ConstraintContent
                    // read the same Boolean state.
                    androidx.compose.animation.a_2.c(visibleState.value, null, null, null, null,
                            m0.b_2.c(-1603132899, AnimatedMessage(2, screenState), composer), composer, 1572870, 30)
                    // p(true) pairs with the V() before the column node. The p(false) above closed
                    // only the constraint group.
                    composerImpl.p(true)
                }
                return Unit
            }
            4 -> {
                val composer = composerArg as e0.m_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.q_2).x()) {
                    (composer as e0.q_2).L()
                } else {
                    val typographyKey = k4_2.b
                    // Title and date both take their style from the value read through k(k4_2.b)
                    // and converted by TextStyles.fromTypography; only their colour resources
                    // differ.
                    val titleStyle = TextStyles.fromTypography((composer as e0.q_2).k(typographyKey) as j4_2, composer)
                    val titleColor = d5.l_2.t(composer, 2131100618)
                    h4_2.b(arg1 as String, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                            composer, 0, 0, 65530)
                    H.e_2.b(composer, androidx.compose.foundation.layout.c_2.n(r0.n_2.X, 8f))
                    // The pattern pads month and day to two digits, so a month of 3 and a day of 5
                    // print as 03 and 05. A new SimpleDateFormat is built on each run using the
                    // default locale, and a null arg2 makes the cast throw.
                    val dateText = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(arg2 as Date)
                    val dateStyle = TextStyles.fromTypography((composer as e0.q_2).k(typographyKey) as j4_2, composer)
                    h4_2.b(dateText, null, d5.l_2.t(composer, 2131100621), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, dateStyle, composer, 0, 0, 65530)
                }
                return Unit
            }
            5 -> {
                val composer = composerArg as e0.m_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.q_2).x()) {
                    (composer as e0.q_2).L()
                } else {
                    // Emits one chip per CategoryItem in list order, and an empty list emits
                    // nothing. Each chip gets 4 units of padding on both axes through a_2.m, then
                    // c_2.b with 40, and all chips share the arg1 callback.
                    for (item in arg2 as List<CategoryItem>) {
                        val modifierCompanion = r0.n_2.X
                        val padding = 4f
                        CategoryChips.categoryChip(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.a_2.m(modifierCompanion,
                                padding, padding), 0.0f, 40f, 1), item, arg1 as (Any?) -> Unit, composer, 6)
                    }
                }
                return Unit
            }
            6 -> {
                val composer = composerArg as e0.m_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.q_2).x()) {
                    (composer as e0.q_2).L()
                } else {
                    val composerImpl = composer as e0.q_2
                    composerImpl.R(1347845619)
                    val onEditCategory = arg2 as () -> Unit
                    val onEditChanged = composerImpl.f(onEditCategory)
                    var remembered = composerImpl.G()
                    // Only onEditCategory takes part in the change check. The Boolean state in
                    // arg1 is passed into StateAction but does not cause a rebuild by itself.
                    if (onEditChanged || remembered === e0.l_2.a) {
                        remembered = StateAction(onEditCategory, arg1 as e0.Z_2<Boolean>, 5)
                        composerImpl.b0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composerImpl.p(false)
                    a5.i_2.u(onClick, null, false, null, null, null, null, ButtonLabel.content, composerImpl, 805306368, 510)
                }
                return Unit
            }
            7 -> {
                val composer = composerArg as e0.m_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.q_2).x()) {
                    (composer as e0.q_2).L()
                } else {
                    // Builds a column holding a title and then a row with a checkbox and a
                    // clickable label. The checkbox callback and the label callback are both built
                    // from the e0.Z_2<Boolean> in arg2.
                    val modifierCompanion = r0.n_2.X
                    val columnPolicy = H.A_2.a(H.m_2.c, r0.b_2.t0, composer, 0)
                    val composerImpl = composer as e0.q_2
                    val compositeKey = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = r0.a_2.d(composer, modifierCompanion)
                    val factory = Q0.j_2.b
                    // Column node: create on first composition, reuse afterwards
                    composerImpl.V()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.e0()
                    }
                    val setMeasurePolicy = Q0.j_2.g
                    e0.d_2.W(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = Q0.j_2.f
                    e0.d_2.W(composer, localMap, setLocalMap)
                    val setCompositeKey = Q0.j_2.i
                    if (composerImpl.O || composerImpl.G() != compositeKey) {
                        R0.N_2.q(compositeKey, composerImpl, compositeKey, setCompositeKey)
                    }
                    val setModifier = Q0.j_2.d
                    e0.d_2.W(composer, materialized, setModifier)
                    // The title style here comes from TextStyles.fromTheme rather than
                    // fromTypography; the label at the end of this branch uses the same source.
                    val titleStyle = TextStyles.fromTheme(e4.r_2.F(composer), composer)
                    val titleColor = d5.l_2.t(composer, 2131100618)
                    h4_2.b(arg1 as String, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                            composer, 0, 0, 65530)
                    val rowModifier = androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 16f, 0.0f, 0.0f, 13)
                    val centerVertically = r0.b_2.r0
                    val rowPolicy = v0_2.b(H.m_2.a, centerVertically, composer, 48)
                    val rowKey = composerImpl.P
                    val rowLocalMap = composerImpl.m()
                    val rowMaterialized = r0.a_2.d(composer, rowModifier)
                    // Row node: create on first composition, reuse afterwards
                    composerImpl.V()
                    // The row reuses the column's factory Q0.j_2.b and the same four setters; only
                    // the policy from v0_2.b and the modifier differ. The row is nested inside the
                    // column because the column's p(true) has not run yet.
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.e0()
                    }
                    e0.d_2.W(composer, rowPolicy, setMeasurePolicy)
                    e0.d_2.W(composer, rowLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.G() != rowKey) {
                        R0.N_2.q(rowKey, composerImpl, rowKey, setCompositeKey)
                    }
                    e0.d_2.W(composer, rowMaterialized, setModifier)
                    val checkedState = arg2 as e0.Z_2<Boolean>
                    // The checked value is read before the callback lookup, so the checkbox shows
                    // the state as of this run.
                    val checked = checkedState.value
                    composerImpl.R(-1818679410)
                    var rememberedChange = composerImpl.G()
                    val empty = e0.l_2.a
                    // StateSetter is built only on the sentinel path, with no change check. The
                    // object made on the first run is reused as long as G returns it.
                    if (rememberedChange === empty) {
                        rememberedChange = StateSetter(checkedState, 19)
                        composerImpl.b0(rememberedChange)
                    }
                    val onCheckedChange = rememberedChange as (Any?) -> Unit
                    composerImpl.p(false)
                    var checkedColor = d5.l_2.t(composer, 2131100548)
                    var uncheckedColor = d5.l_2.t(composer, 2131100618)
                    // Checkbox colour defaults, resolved inline
                    if ((0x1c and 1) != 0) {
                        val colorsKey = U.c0_2.a
                        checkedColor = ((composer as e0.q_2).k(colorsKey) as U.a0_2).e()
                    }
                    if ((0x1c and 2) != 0) {
                        val colorsKey = U.c0_2.a
                        uncheckedColor = y0.w_2.b(((composer as e0.q_2).k(colorsKey) as U.a0_2).c(), 0.6f)
                    }
                    val colorsKey = U.c0_2.a
                    val checkmarkColor = ((composer as e0.q_2).k(colorsKey) as U.a0_2).f()
                    val colorsComposer = composer as e0.q_2
                    val onSurface = (colorsComposer.k(colorsKey) as U.a0_2).c()
                    val contentColorKey = k0_2.a
                    val contentColor = (colorsComposer.k(contentColorKey) as y0.w_2).a
                    if ((colorsComposer.k(colorsKey) as U.a0_2).g()) {
                        y0.W.z(contentColor)
                    } else {
                        y0.W.z(contentColor)
                    }
                    // The disabled colour is onSurface passed through y0.w_2.b with 0.38. The
                    // disabled indeterminate colour applies the same factor to checkedColor.
                    val disabledColor = y0.w_2.b(onSurface, 0.38f)
                    val disabledComposer = composer as e0.q_2
                    val disabledContentColor = (disabledComposer.k(contentColorKey) as y0.w_2).a
                    if ((disabledComposer.k(colorsKey) as U.a0_2).g()) {
                        y0.W.z(disabledContentColor)
                    } else {
                        y0.W.z(disabledContentColor)
                    }
                    val disabledIndeterminateColor = y0.w_2.b(checkedColor, 0.38f)
                    // All five colours go through e joined by non-short-circuit or, so each is
                    // compared on every run. Any reported change rebuilds the q0_2 colour set.
                    val colorsChanged = (composer as e0.q_2).e(checkedColor) or (composer as e0.q_2).e(uncheckedColor) or (composer as e0.q_2).e(checkmarkColor) or
                            (composer as e0.q_2).e(disabledColor) or (composer as e0.q_2).e(disabledIndeterminateColor)
                    val rememberComposer = composer as e0.q_2
                    var rememberedColors = rememberComposer.G()
                    if (colorsChanged || rememberedColors === e0.l_2.a) {
                        val transparentCheckmark = y0.w_2.b(checkmarkColor, 0.0f)
                        val transparentChecked = y0.w_2.b(checkedColor, 0.0f)
                        val transparentDisabled = y0.w_2.b(disabledColor, 0.0f)
                        // q0_2 receives eleven colours in a fixed order: checkedColor,
                        // disabledColor and disabledIndeterminateColor each appear twice, and the
                        // three transparent variants use y0.w_2.b with 0.0f.
                        rememberedColors = q0_2(checkmarkColor, transparentCheckmark, checkedColor, transparentChecked, disabledColor, transparentDisabled,
                                disabledIndeterminateColor, checkedColor, uncheckedColor, disabledColor, disabledIndeterminateColor)
                        rememberComposer.b0(rememberedColors)
                    }
                    // The checkbox gets the checked value read earlier, the cached onCheckedChange
                    // and the cached colour set.
                    U.Z_2.a(checked, onCheckedChange, null, false, null, rememberedColors as q0_2, composer, 48)
                    val labelModifier = androidx.compose.foundation.layout.a_2.p(modifierCompanion, 8f, 0.0f, 0.0f, 0.0f, 14)
                    composerImpl.R(-1818664084)
                    var rememberedToggle = composerImpl.G()
                    if (rememberedToggle === empty) {
                        rememberedToggle = FlagSetterLambda(checkedState, 23)
                        composerImpl.b0(rememberedToggle)
                    }
                    val onToggle = rememberedToggle as () -> Unit
                    composerImpl.p(false)
                    // The label is made clickable through androidx.compose.foundation.a_2.d with
                    // the FlagSetterLambda callback, which is also built on the sentinel path only
                    // and from the same checkedState.
                    val clickableLabel = androidx.compose.foundation.a_2.d(labelModifier, false, null, onToggle, 7)
                    val label = g5.f_2.u0(composer, 2132017406)
                    val labelStyle = TextStyles.fromTheme(e4.r_2.F(composer), composer)
                    h4_2.b(label, clickableLabel, d5.l_2.t(composer, 2131100618), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, labelStyle, composer, 0, 0, 65528)
                    // The first p(true) closes the row and the second closes the column, matching
                    // the two V() calls in reverse order.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
                return Unit
            }
            8 -> {
                val composer = composerArg as e0.m_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.q_2).x()) {
                    (composer as e0.q_2).L()
                } else {
                    val cancelColor = d5.l_2.t(composer, 2131100621)
                    // In this branch arg1 must be an r0.q_2 modifier, padded by 16 and 4 before
                    // ClickModifiers.clickableText makes it clickable.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.m(arg1 as r0.q_2, 16f, 4f)
                    val composerImpl = composer as e0.q_2
                    composerImpl.R(88101904)
                    var remembered = composerImpl.G()
                    // The cancel callback wraps arg2 through FlagSetterLambda and is built only
                    // when G returns the sentinel; there is no change check.
                    if (remembered === e0.l_2.a) {
                        remembered = FlagSetterLambda(arg2 as e0.Z_2<Boolean>, 27)
                        composerImpl.b0(remembered)
                    }
                    val onCancel = remembered as () -> Unit
                    composerImpl.p(false)
                    // Unlike the labels that go through g5.f_2.u0 elsewhere in this file, this
                    // text is a string literal. It passes null for its style, while the other
                    // texts pass one.
                    h4_2.b("取消", ClickModifiers.clickableText(48, composerImpl, onCancel, paddedModifier), cancelColor, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composerImpl, 6, 0, 131064)
                }
                return Unit
            }
            9 -> {
                val composer = composerArg as e0.m_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.q_2).x()) {
                    (composer as e0.q_2).L()
                } else {
                    val title = g5.f_2.u0(composer, 2132018531)
                    val fragment = arg1 as ReviewFragment
                    // g5.f_2.f gets the resource title and two content lambdas: NavigationIcon
                    // with the fragment, and TopBarActions with the fragment and the Boolean state
                    // from arg2.
                    g5.f_2.f(title, null,
                            m0.b_2.c(775220505, NavigationIcon(fragment, 0), composer),
                            m0.b_2.c(-237408752, TopBarActions(fragment, 6, arg2 as e0.Z_2<Boolean>), composer), 0L, 0.0f, 0L, composer, 3456,
                            114)
                }
                return Unit
            }
            10 -> {
                val composer = composerArg as e0.m_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.q_2).x()) {
                    (composer as e0.q_2).L()
                } else {
                    val composerImpl = composer as e0.q_2
                    composerImpl.R(488685876)
                    var remembered = composerImpl.G()
                    // The StatePairAction over the two Boolean states in arg1 and arg2 is created
                    // only when G returns the sentinel, so later changes to either argument do not
                    // rebuild it.
                    if (remembered === e0.l_2.a) {
                        remembered = StatePairAction(arg1 as e0.Z_2<Boolean>, arg2 as e0.Z_2<Boolean>, 2)
                        composerImpl.b0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composerImpl.p(false)
                    // The first flag here is 805306374, whereas kinds 0, 1, 2 and 6 pass
                    // 805306368; the second flag, 510, is the same.
                    a5.i_2.u(onClick, null, false, null, null, null, null, DialogLabels.content, composerImpl, 805306374, 510)
                }
                return Unit
            }
            else -> {
                val composer = composerArg as e0.m_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as e0.q_2).x()) {
                    (composer as e0.q_2).L()
                } else {
                    // This branch runs for any kind outside 0 to 10. It builds a full-width column
                    // with a resource title, then a call to com.facebook.share.internal.d_2.a with
                    // an 8-unit modifier and y0.w_2.i, and then a text field.
                    val modifierCompanion = r0.n_2.X
                    val fillModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val columnPolicy = H.A_2.a(H.m_2.c, r0.b_2.t0, composer, 0)
                    val composerImpl = composer as e0.q_2
                    val compositeKey = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = r0.a_2.d(composer, fillModifier)
                    val factory = Q0.j_2.b
                    // Column node: create on first composition, reuse afterwards
                    composerImpl.V()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.e0()
                    }
                    e0.d_2.W(composer, columnPolicy, Q0.j_2.g)
                    e0.d_2.W(composer, localMap, Q0.j_2.f)
                    val setCompositeKey = Q0.j_2.i
                    if (composerImpl.O || composerImpl.G() != compositeKey) {
                        R0.N_2.q(compositeKey, composerImpl, compositeKey, setCompositeKey)
                    }
                    e0.d_2.W(composer, materialized, Q0.j_2.d)
                    h4_2.b(g5.f_2.u0(composer, 2132017565), null, d5.l_2.t(composer, 2131100618), 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
                    com.facebook.share.internal.d_2.a(androidx.compose.foundation.layout.c_2.j(modifierCompanion, 8f), y0.w_2.i,
                            0.0f, 0.0f, composer, 54, 12)
                    val textState = arg2 as e0.Z_2<String>
                    // The current text is read before the callback lookup. StateSetter is built
                    // once, on the sentinel path, from the same textState, and both values go to
                    // AccountSettings.renderTextField, so arg1 must be an AccountSettings.
                    val currentText = textState.value
                    composerImpl.R(-1047761539)
                    var remembered = composerImpl.G()
                    if (remembered === e0.l_2.a) {
                        remembered = StateSetter(textState, 25)
                        composerImpl.b0(remembered)
                    }
                    val onTextChange = remembered as (Any?) -> Unit
                    composerImpl.p(false)
                    (arg1 as AccountSettings).renderTextField(currentText, onTextChange, composer, 48)
                    // p(true) closes the column node opened by V() above.
                    composerImpl.p(true)
                }
                return Unit
            }
        }
    }
}
