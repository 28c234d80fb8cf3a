/*
 * Renders the email form in one column: image, title, subtitle, a text field with placeholder and
 * leading icon, an error line while uiState is a UiError, a submit button, and two-part annotated
 * text whose click runs onLinkClick. The typed email lives in a state object kept in a composer
 * slot, not in uiState. The keyboard done action and the button both hand that state and onSubmit
 * to their handlers, while field edits go through StateInputHandler. Each handler is cached in a
 * slot and rebuilt only when f() reports a captured input changed. A FocusEffect using the field's
 * focus requester runs last.
 */
package app.signin

import C.M0_2
import H.A_2
import H.q0_2
import H.r0_2
import P.b0_2
import P.d0_2
import P.e0_2
import R0.N_2
import U.S_2
import U.d2
import U.h4_2
import U.j4_2
import U.k4_2
import U.l0_2
import Z0.B_2
import Z0.K_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.events.StateValueAction
import app.focus.FocusEffect
import app.input.StateInputHandler
import app.state.StateValueCallback
import theme.TextStyleFactory
import e0.Q_2
import e0.S0
import e0.Z_2
import e0.f0_2
import e0.q_2
import app.util.compose.r_2
import y0.W

/** Scrollable email form: image, title, subtitle, email field, error text, submit button and a clickable link. */
class SignInFormContent(
    @JvmField val titleRes: Int,
    @JvmField val subtitleRes: Int,
    @JvmField val onSubmit: (String) -> Unit,
    @JvmField val uiState: UiState,
    @JvmField val onStateReset: () -> Unit,
    @JvmField val onEmailChange: (String) -> Unit,
    @JvmField val onLinkClick: () -> Unit,
    @JvmField val placeholderRes: Int,
) : (q0_2, e0.m_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(contentPadding: q0_2, composer: e0.m_2, changed: Int) {
        // Worked example: with changed 18, the expression 18 and 6 = 2 is nonzero, so the mask is
        // kept, and 18 and 0x13 = 18. The method therefore returns after L() if x() is true. With
        // changed 0 and f false, the result is 2, so the form is drawn.
        val dirty = (if ((changed and 6) == 0) changed or (if ((composer as q_2).f(contentPadding)) 4 else 2) else changed) and 0x13
        if (dirty == 18) {
            val skippingComposer = composer as q_2
            if (skippingComposer.x()) {
                skippingComposer.L()
                return
            }
        }
        val composerImpl = composer as q_2
        composerImpl.R(617408235)
        // The email state is created with "" only when the slot holds the empty marker. Later
        // passes reuse the object from G(), and the handlers below capture that same object.
        var emailState = composerImpl.G()
        val empty = e0.l_2.a
        if (emailState == empty) {
            emailState = e0.d_2.P("", Q_2.m0)
            composerImpl.b0(emailState)
        }
        val email = emailState as Z_2
        composerImpl.p(false)
        val scrollState: M0_2 = C7.h_2.x(0, composerImpl, 0, 1)
        composerImpl.R(617411977)
        // The focus requester is created once in the same way. The same instance is attached to
        // the field modifier and passed to FocusEffect at the end, so both must refer to this one
        // object.
        var focusRequesterValue = composerImpl.G()
        if (focusRequesterValue == empty) {
            focusRequesterValue = w0.p_2()
            composerImpl.b0(focusRequesterValue)
        }
        val focusRequester = focusRequesterValue as w0.p_2
        composerImpl.p(false)
        val modifier = r0.n_2.X
        val columnModifier = androidx.compose.foundation.a_2.b(
            C7.h_2.D(
                androidx.compose.foundation.layout.a_2.k(modifier, contentPadding)
                    .a(androidx.compose.foundation.layout.c_2.c),
                scrollState, false, 14,
            ),
            d5.l_2.t(composerImpl, 2131099692), W.a_3,
        )
        val columnMeasurePolicy: H.C_2 = A_2.a(H.m_2.c, r0.b_2.t0, composerImpl, 0)
        val compositeKeyHash = composerImpl.P
        val localMap: f0_2 = composerImpl.m()
        val materializedModifier = r0.a_2.d(composerImpl, columnModifier)
        val setConstructor: Q0.i_2 = Q0.j_2.b
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.l(setConstructor)
        } else {
            composerImpl.e0()
        }
        e0.d_2.W(composerImpl, columnMeasurePolicy, Q0.j_2.g)
        e0.d_2.W(composerImpl, localMap, Q0.j_2.f)
        val setCompositeKeyHash: Q0.h_2 = Q0.j_2.i
        if (composerImpl.O || composerImpl.G() != compositeKeyHash) {
            N_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        e0.d_2.W(composerImpl, materializedModifier, Q0.j_2.d)
        val centerHorizontally: r0.f_2 = r0.b_2.u0
        val element = HorizontalAlignElement(centerHorizontally)
        val largeSpacing = 32f
        val imageModifier = androidx.compose.foundation.layout.a_2.p(element, 0.0f, largeSpacing, 0.0f, 0.0f, 13)
        w5.a_2.b(r_2.Q(2131231253, composerImpl, 0), null, imageModifier, null, null, 0.0f, null, composerImpl, 48, 120)
        val titleModifier = androidx.compose.foundation.layout.a_2.p(HorizontalAlignElement(centerHorizontally), 0.0f, 8f, 0.0f, 0.0f, 13)
        val title = g5.f_2.u0(composerImpl, titleRes)
        val localTypography: S0 = k4_2.b
        val titleStyle: K_2 = TextStyleFactory.titleTextStyle(composerImpl.k(localTypography) as j4_2, composerImpl)
        h4_2.b(
            title, titleModifier, d5.l_2.t(composerImpl, 2131100618), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            titleStyle, composerImpl, 0, 0, 65528,
        )
        val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        // The subtitle uses side arguments of 50, wider than the 32 used for the image, title,
        // field and button.
        val sidePadding = 50f
        val mediumSpacing = 24f
        val subtitleModifier = androidx.compose.foundation.layout.a_2.p(fillWidth, sidePadding, mediumSpacing, sidePadding, 0.0f, 8)
        val subtitle = g5.f_2.u0(composerImpl, subtitleRes)
        val subtitleStyle: K_2 = TextStyleFactory.subtitleTextStyle(composerImpl.k(localTypography) as j4_2, composerImpl)
        h4_2.b(
            subtitle, subtitleModifier, d5.l_2.t(composerImpl, 2131100620), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            subtitleStyle, composerImpl, 0, 0, 65528,
        )
        val focusedField = androidx.compose.foundation.layout.c_2.c(androidx.compose.ui.focus.a_2.a(modifier, focusRequester), 1.0f)
        val smallSpacing = 4f
        val fieldModifier = androidx.compose.foundation.layout.a_2.p(focusedField, largeSpacing, smallSpacing, largeSpacing, 0.0f, 8)
        // The cast relies on the state being created with a String. On the first pass this yields
        // "".
        val value = email.value as String
        composerImpl.R(-1188826891)
        val submit = onSubmit
        val submitChanged = composerImpl.f(submit)
        var doneAction = composerImpl.G()
        // onDone is rebuilt only on a change of submit or an empty slot. The email state needs no
        // check because it is the same slot-held object on every pass.
        if (submitChanged || doneAction == empty) {
            doneAction = StateValueCallback(8, email, submit)
            composerImpl.b0(doneAction)
        }
        val onDone = doneAction as (d0_2) -> Unit
        composerImpl.p(false)
        val keyboardActions = e0_2(onDone, null, null, null, 62)
        val state = uiState
        // This is true for both FormError and SubmitError, since both extend UiError. It drives
        // both the field call and the error line below.
        val isError = state is UiError
        val fieldStyle = K_2.a(
            TextStyleFactory.bodyTextStyle(composerImpl.k(localTypography) as j4_2, composerImpl),
            d5.l_2.t(composerImpl, 2131100618), 0L, null, null, 0L, null, 0, 0L, null, null, 16777214,
        )
        val shape: O.g_2 = O.h_2.a
        composerImpl.R(-1188849012)
        val stateChanged = composerImpl.f(state)
        val reset = onStateReset
        // Kotlin's Boolean or does not short-circuit, so all three f() calls run on every pass,
        // even when an earlier one already returned true.
        val resetChanged = stateChanged or composerImpl.f(reset)
        val emailChange = onEmailChange
        val inputChanged = resetChanged or composerImpl.f(emailChange)
        var valueChange = composerImpl.G()
        if (inputChanged || valueChange == empty) {
            valueChange = StateInputHandler(state, reset, email, emailChange, 3)
            composerImpl.b0(valueChange)
        }
        val onValueChange = valueChange as (String) -> Unit
        composerImpl.p(false)
        // The placeholder is wrapped by m0.b_2.c under its own key around
        // PlaceholderText(placeholderRes). isError and keyboardActions are passed through to d2.a.
        d2.a(
            value, onValueChange, fieldModifier, false, false, fieldStyle, null,
            m0.b_2.c(-1871567495, PlaceholderText(placeholderRes), composerImpl), SignInComposables.emailLeadingIcon, null,
            isError, null, null, keyboardActions, true, 0, 0, null, shape, null, composerImpl, 113246208, 24576, 760408,
        )
        // The R/p pair surrounds the if, so both calls run on every pass whether or not the error
        // text is emitted.
        composerImpl.R(-1188802705)
        if (isError) {
            val errorFill = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val errorPadding = 48f
            val errorModifier = androidx.compose.foundation.layout.a_2.p(errorFill, errorPadding, smallSpacing, errorPadding, 0.0f, 8)
            // An error shown here must carry a non-null messageRes, because the !! throws
            // otherwise. The elvis below keeps a null lookup result from reaching h4_2.b.
            val errorText = g5.f_2.u0(composerImpl, (state as UiError).messageRes!!)
            h4_2.b(
                errorText ?: "", errorModifier, d5.l_2.t(composerImpl, 2131099804), I1.h_2.J(10), null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131056,
            )
        }
        composerImpl.p(false)
        val buttonModifier = androidx.compose.foundation.layout.a_2.p(
            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), largeSpacing, 16f, largeSpacing, 0.0f, 8,
        )
        val buttonPadding: r0_2 = S_2.a
        val containerColor = d5.l_2.t(composerImpl, 2131099684)
        val disabledContainerColor = d5.l_2.t(composerImpl, 2131099683)
        val colors: l0_2 = S_2.a(
            containerColor, d5.l_2.t(composerImpl, 2131100612), disabledContainerColor, d5.l_2.t(composerImpl, 2131100611),
            composerImpl, 0, 0,
        )
        // This is true only for the Loading object itself. Success and both error types give
        // false.
        val loading = state == Loading
        composerImpl.R(-1188779959)
        val submitChangedForClick = composerImpl.f(submit)
        var clickAction = composerImpl.G()
        if (submitChangedForClick || clickAction == empty) {
            // The click handler wraps the same email state and submit as onDone, but with 4
            // instead of 8 as its first argument.
            clickAction = StateValueAction(4, email, submit)
            composerImpl.b0(clickAction)
        }
        val onClick = clickAction as () -> Unit
        composerImpl.p(false)
        a5.i_2.e(onClick, buttonModifier, loading, null, null, shape, null, colors, null, SignInComposables.submitButtonContent, composerImpl, 805306368, 344)
        composerImpl.R(-1188751495)
        // The annotated text is built in order: the plain segment with its style, then the start
        // marker, then the link segment with a second style, then d(), and finally g(). The nested
        // R/p pairs sit inside the outer R(-1188750647)/p(false) group.
        val builder = Z0.c_2()
        composerImpl.R(-1188750647)
        val plainStyle = builder.f(
            B_2(d5.l_2.t(composerImpl, 2131100619), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534),
        )
        try {
            // The finally block hands the value returned by f() back to e() even if c() throws.
            builder.c(g5.f_2.u0(composerImpl, 2132018202))
        } finally {
            builder.e(plainStyle)
        }
        composerImpl.p(false)
        // Marks the start of the clickable part of the text
        val clickable = Z0.b_2("", builder.X.length, 0, "Clickable", 4)
        val annotations = builder.l0
        annotations.add(clickable)
        builder.k0.add(clickable)
        annotations.size
        composerImpl.R(-1188738302)
        val linkStyle = builder.f(
            B_2(d5.l_2.t(composerImpl, 2131100620), 0L, e1.m_2.k0, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530),
        )
        try {
            builder.c(g5.f_2.u0(composerImpl, 2132018200))
        } finally {
            builder.e(linkStyle)
        }
        composerImpl.p(false)
        builder.d()
        val annotated: Z0.f_2 = builder.g()
        composerImpl.p(false)
        val linkModifier = androidx.compose.foundation.layout.a_2.p(HorizontalAlignElement(centerHorizontally), 0.0f, mediumSpacing, 0.0f, 0.0f, 13)
        val linkTextStyle: K_2 = TextStyleFactory.bodyTextStyle(r_2.F(composerImpl), composerImpl)
        composerImpl.R(-1188716759)
        val linkClick = onLinkClick
        val linkClickChanged = composerImpl.f(linkClick)
        var clickHandler = composerImpl.G()
        if (linkClickChanged || clickHandler == empty) {
            // Variant 0 of ActionCallback casts the incoming value to Int before running
            // onLinkClick. This matches the (Int) -> Unit cast below, so b0_2.c must call it with
            // an Int.
            clickHandler = ActionCallback(linkClick, 0)
            composerImpl.b0(clickHandler)
        }
        val onTextClick = clickHandler as (Int) -> Unit
        composerImpl.p(false)
        b0_2.c(annotated, linkModifier, linkTextStyle, false, 0, 0, null, onTextClick, composerImpl, 0, 120)
        // FocusEffect is created only when re.a_2.j returns the empty marker, and it gets the
        // requester attached to the field.
        var focusEffect = re.a_2.j(composerImpl, true, 617603015)
        if (focusEffect == empty) {
            focusEffect = FocusEffect(focusRequester, 1)
            composerImpl.b0(focusEffect)
        }
        val effect = focusEffect as (Any?) -> Any?
        composerImpl.p(false)
        // Unit is passed as the first argument, a value that never changes between passes.
        e0.d_2.d(Unit, effect, composerImpl)
    }
}
