/*
 * Calls r3_2.b with 1 when the stored Boolean is false, otherwise 0.
 */
package app.ui.compose2

import De.B_2
import U.r3_2
import e0.Z_2

fun toggleVisibility(
    animatedProgress: r3_2,
    mPeriodicProgress: Z_2,
): suspend B_2.() -> Unit = {
    r3_2.b(animatedProgress, if (!(mPeriodicProgress.value as Boolean)) 1 else 0)
}
