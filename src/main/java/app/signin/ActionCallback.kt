/*
 * Adapts the no-argument action into a one-argument callback. invoke casts the incoming value to
 * the type chosen by variant and then runs action. The value itself is otherwise ignored.
 */
package app.signin

import P.d0_2

/** Runs [action] whatever value it is invoked with; [variant] tells the expected argument type. */
class ActionCallback(
    @JvmField val action: () -> Unit,
    @JvmField val variant: Int,
) : (Any?) -> Unit {
    /**
     * A value of the wrong type throws ClassCastException at the cast, before action runs. Variant
     * 0 expects Int, 1 to 3 expect d0_2, and any other number expects x0.c_2.
     */
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                (value as Int).toInt()
                action()
            }
            1 -> {
                value as d0_2
                action()
            }
            2 -> {
                value as d0_2
                action()
            }
            3 -> {
                value as d0_2
                action()
            }
            else -> {
                value as x0.c_2
                action()
            }
        }
    }
}
