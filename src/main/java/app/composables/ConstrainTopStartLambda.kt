/*
 * Casts its argument to s1.F_2, then links that argument's c to anchor.c with 4f and its d to
 * anchor.e with 0f.
 */
package app.composables

class ConstrainTopStartLambda(
    @JvmField val anchor: s1.j_2,
    @JvmField val caseIndex: Int
) : (Any?) -> Any? {
    override operator fun invoke(p: Any?): Any? {
        val anchorX = p as s1.F_2
        val start = anchorX.c
        a.a_2.P(start, anchor.c, 4f, 4)
        val top = anchorX.d
        val end = anchor.e
        a.a_2.P(top, end, 0.0f, 6)
        return Unit
    }
}
