/*
 * Builds a layout node inline and fills it with the ScreenRouter overlay and body. After the same
 * low-two-bits check that the other lambdas use, invoke calls l(factory) when O is true and e0()
 * otherwise. It then writes the measure policy, local map, compound key and modifier through
 * e0.d_2.W with Q0.j_2 setters, emits the two ScreenRouter calls and finishes with p(true).
 */
package app.lambdas

/**
 * Lays out a box that hosts the [ScreenRouter] overlay and body, the overlay shown while
 * the [loader] state is not [DrawerValue.Hidden].
 */
class LayoutContentLambda(
    private val id: Long, private val action: () -> Unit,
    private val loader: LoadSource,
    private val layoutState: y.c_2,
    private val navigator: Ie.e_2,
    private val content: Function1<*, *>,
    private val modifier: r0.q_2, private val elevation: Float, private val typography: y0.d0_2,
    private val durationA: Long, private val durationB: Long, private val size: Float,
    private val contentA: Function2<*, *, *>,
    private val contentB: Function2<*, *, *>,
    private val composable: m0.a_2,
) : (Any, Any) -> kotlin.Unit {
    override fun invoke(o: Any, o1: Any) {
        @Suppress("NAME_SHADOWING")
        val o = o as e0.m_2
        @Suppress("NAME_SHADOWING")
        val o1 = (o1 as Number).toInt()
        if ((o1 and 3) == 2 && (o as e0.q_2).x()) {
            (o as e0.q_2).L()
            return
        }
        // This modifier chain passes DispatchLambda.ACTION_3 to X0.k.a, which calls X0.s_2.g on
        // its receiver.
        val q2 = X0.k.a(r0.a_2.b(androidx.compose.foundation.layout.c_2.c, H.Z_2(3, 3)), false, DispatchLambda.ACTION_3)
        val measurePolicy = H.s_2.e(r0.b_2.X, false)
        val composer = o as e0.q_2
        val compoundKey = composer.P
        val localMap = composer.m()
        val boxModifier = r0.a_2.d(o, q2)
        val factory = Q0.j_2.b
        composer.V()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.e0()
        }
        e0.d_2.W(o, measurePolicy, Q0.j_2.g)
        e0.d_2.W(o, localMap, Q0.j_2.f)
        val setCompoundKey = Q0.j_2.i
        // The key taken from P is written again only when O is true or when G() no longer returns
        // that same key.
        if (composer.O || composer.G() != compoundKey) {
            R0.N_2.q(compoundKey, composer, compoundKey, setCompoundKey)
        }
        e0.d_2.W(o, boxModifier, Q0.j_2.d)
        // currentValue is expected to be an e0.D_2 holding a DrawerValue; Hidden makes the overlay
        // invisible, and any other value makes it visible.
        val visible = (loader.state.currentValue as e0.D_2).value as DrawerValue != DrawerValue.Hidden
        ScreenRouter.drawOverlay(id, action, visible, o, 0)
        ScreenRouter.drawBody(layoutState, navigator, action, content, modifier, loader, elevation, typography, durationA, durationB, size, contentA, contentB, composable, o, 70, 0)
        composer.p(true)
    }
}
