/*
 * Runs a fixed sequence of constraint calls on the scope passed to invoke. It links that scope's d
 * and f to the two bounds, calls its g, then passes both anchors' e members to s1.i_2.c.
 */
package app.composables

class CenterChainConstraintLambda(
    @JvmField val startBound: s1.m_2,
    @JvmField val endBound: s1.m_2,
    @JvmField val startAnchor: s1.j_2,
    @JvmField val endAnchor: s1.j_2,
    @JvmField val caseIndex: Int
) : (Any?) -> Any? {
    override operator fun invoke(p: Any?): Any? {
        // Any argument that is not s1.i_2 throws ClassCastException, and the call always returns
        // Unit.
        val centerHorizontally = p as s1.i_2
        a4.a_2.Q(centerHorizontally.d, startBound, 0.0f, 6)
        a4.a_2.Q(centerHorizontally.f, endBound, 0.0f, 6)
        centerHorizontally.g(m4.e_2(s1.z_2.Y, 22))
        s1.i_2.c(centerHorizontally, startAnchor.e, endAnchor.e, 6, 0.0f, 1.0f, 56)
        return Unit
    }
}
