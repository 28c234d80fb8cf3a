/*
 * Applies one of two constraint sequences to the scope passed to invoke. With caseIndex 0 it links
 * the scope's e to anchor.c with offset 2f, and otherwise it links its g to anchor.e with -2f.
 * Both paths then link d and f to the bounds and call g.
 */
package app.composables

class ConstrainAnchorsLambda(
    @JvmField val anchor: s1.j_2,
    @JvmField val startBound: s1.m_2,
    @JvmField val endBound: s1.m_2,
    @JvmField val caseIndex: Int
) : (Any?) -> Any? {
    override operator fun invoke(p: Any?): Any? {
        val anchorFraction = p as s1.i_2
        when (caseIndex) {
            // Only 0 selects this branch, and every other caseIndex takes the else path.
            0 -> {
                val start = anchorFraction.e
                a.a_2.P(start, anchor.c, 2f, 4)
                a4.a_2.Q(anchorFraction.d, startBound, 0.0f, 6)
                a4.a_2.Q(anchorFraction.f, endBound, 0.0f, 6)
                anchorFraction.g(m4.e_2(s1.z_2.Y, 22))
                return Unit
            }

            else -> {
                val bottom = anchorFraction.g
                a.a_2.P(bottom, anchor.e, -2f, 4)
                a4.a_2.Q(anchorFraction.d, startBound, 0.0f, 6)
                a4.a_2.Q(anchorFraction.f, endBound, 0.0f, 6)
                anchorFraction.g(m4.e_2(s1.z_2.Y, 22))
                return Unit
            }
        }
    }
}
