package app.lambdas

/**
 * Recomposes [FormScaffold.buttonWithDefaults] with the captured arguments.
 */
class HeaderContentLambda(
    private val action: () -> Unit, private val modifier: r0.q_2, private val enabled: Boolean,
    private val typography: y0.d0_2, private val themeValues: ThemeValues?,
    private val scaffold: FormScaffold?,
    private val paddingValues: C.y_2?, private val progress: H.q0_2?,
    private val modifierChain: G.k?, private val label: Function3<*, *, *, *>,
    private val changed: Int, private val changedSecond: Int,
) : (Any, Any) -> kotlin.Unit {
    override fun invoke(o1: Any, o2: Any) {
        @Suppress("NAME_SHADOWING")
        val o1 = o1 as e0.m_2
        // Only changed gets its low bit set,
        // while changedSecond passes as is.
        FormScaffold.buttonWithDefaults(action, modifier, enabled, typography, themeValues, scaffold, paddingValues, progress, modifierChain, label, o1, e0.d_2.a0(changed or 1), (changedSecond))
    }
}
