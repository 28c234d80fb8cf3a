/*
 * Wraps F_2.g(state, speed) in a suspend lambda with a B_2 receiver.
 */
package app.ui.compose2

import De.B_2
import L.F_2
import L.d_2

fun animationRun(
    state: d_2,
    speed: Int,
): suspend B_2.() -> Unit = {
    F_2.g(state, speed)
}
