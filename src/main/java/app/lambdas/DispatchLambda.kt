/*
 * Provides nine shared callbacks as companion instances, one for each kind from 0 to 8. Kinds 0, 1
 * and 2 make the same X0.s_2.f call with 0, and kind 3 calls X0.s_2.g. Kind 5 sets X0.q_2.r to
 * Unit through f, and kind 7 calls X0.q_2.l.a with true. Kind 4 returns true for any input, while
 * kinds 6 and 8 do nothing and return Unit.
 */
package app.lambdas

/**
 * Callbacks that set semantics properties on a receiver, or accept any [DrawerValue] change.
 */
class DispatchLambda(private val kind: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any =
        when (kind) {
            0 -> {
                X0.s_2.f(p1 as X0.u_2, 0)
                Unit
            }
            1 -> {
                X0.s_2.f(p1 as X0.u_2, 0)
                Unit
            }
            2 -> {
                X0.s_2.f(p1 as X0.u_2, 0)
                Unit
            }
            3 -> {
                X0.s_2.g(p1 as X0.u_2)
                Unit
            }
            4 -> true
            5 -> {
                (p1 as X0.j_2).f(X0.q_2.r, Unit)
                Unit
            }
            6 -> Unit
            7 -> {
                X0.q_2.l.a(p1 as X0.u_2, true)
                Unit
            }
            else -> Unit
        }

    companion object {
        val ACTION_0: DispatchLambda = DispatchLambda(0)
        val ACTION_1: DispatchLambda = DispatchLambda(1)
        val ACTION_2: DispatchLambda = DispatchLambda(2)
        val ACTION_3: DispatchLambda = DispatchLambda(3)
        val ACTION_4: DispatchLambda = DispatchLambda(4)
        val ACTION_5: DispatchLambda = DispatchLambda(5)
        val ACTION_6: DispatchLambda = DispatchLambda(6)
        val ACTION_7: DispatchLambda = DispatchLambda(7)
        val ACTION_8: DispatchLambda = DispatchLambda(8)
    }
}
