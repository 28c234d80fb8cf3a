/*
 * Captures the arguments of a FormScaffold button call and replays it when invoked, with kind
 * choosing the call: 0 gives button, 1 gives textButton, and any other value gives toggleButton.
 * The second public constructor always uses kind 2, so it reaches toggleButton. headerContent and
 * progress are stored as Any? and cast back inside invoke, so the kind must match the constructor
 * used or those casts fail. The second argument of invoke is never read.
 */
package app.lambdas

class ComposableActionLambda private constructor(
    private val kind: Int, private val action: () -> Unit, private val
    modifier: r0.q_2, private val enabled: Boolean, private val typography: y0.d0_2, private val
    headerContent: Any?, private val paddingValues: C.y_2?, private val progress: Any?, private val
    modifierChain: G.k?, private val label: Function3<*, *, *, *>, private val changed: Int,
) : (Any, Any) -> kotlin.Unit {

    constructor(
        action: () -> Unit, modifier: r0.q_2, enabled: Boolean, typography: y0.d0_2,
        headerContent: ThemeValues?, scaffold: FormScaffold?, paddingValues: C.y_2?, progress: H.q0_2?,
        modifierChain: G.k?, label: Function3<*, *, *, *>, changed: Int, kind: Int,
    ) : this(kind, action, modifier, enabled, typography, headerContent, paddingValues, progress, modifierChain, label, changed)

    constructor(
        action: () -> Unit, modifier: r0.q_2, enabled: Boolean, typography: y0.d0_2,
        headerContent: ThemeVariant?, progress: ThemeExtras?, paddingValues: C.y_2?,
        modifierChain: G.k?, label: Function3<*, *, *, *>, changed: Int,
    ) : this(2, action, modifier, enabled, typography, headerContent, paddingValues, progress, modifierChain, label, changed)

    override fun invoke(o1: Any, o2: Any) {
        @Suppress("NAME_SHADOWING")
        val o1 = o1 as e0.m_2
        // In every branch, changed or 1 forces the low bit on before it goes through e0.d_2.a0;
        // for example, 4 becomes 5 and 5 stays 5.
        when (kind) {
            0 -> FormScaffold.button(action, modifier, enabled, typography, headerContent as ThemeValues?, null, paddingValues, progress as H.q0_2?, modifierChain, label, o1, e0.d_2.a0(changed or 1))
            1 -> FormScaffold.textButton(action, modifier, enabled, typography, headerContent as ThemeValues?, null, paddingValues, progress as H.q0_2?, modifierChain, label as m0.a_2, o1, e0.d_2.a0(changed or 1))
            else -> FormScaffold.toggleButton(action, modifier, enabled, typography, headerContent as ThemeVariant?, progress as ThemeExtras?, paddingValues, modifierChain, label, o1, e0.d_2.a0(changed or 1))
        }
    }
}
