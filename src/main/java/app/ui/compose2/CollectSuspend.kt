/*
 * Suspend lambda passing its receiver and actionScope, wrapped in l_2, to n1_2.d.
 */
package app.ui.compose2

import E.n1_2
import Za.l_2

fun collectTaps(actionScope: () -> Any?): suspend K0.s_2.() -> Unit = {
    n1_2.d(this, null, l_2(actionScope, 4), 7)
}
