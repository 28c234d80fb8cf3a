/*
 * Turns sourceLiveData() into a stream through A0_2.a, maps it with Ge.r0_2.y and a
 * ClassroomSuspendLambda, then suspends while Ge.r0_2.i feeds it to a ClassroomStateCollector.
 */
package app.classroom

import androidx.lifecycle.A0_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal suspend fun ClassroomViewModel.observeState(scope: CoroutineScope) {
    val latest = Ge.r0_2.y(A0_2.a(sourceLiveData()), ClassroomSuspendLambda(9, this, null))
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        Ge.r0_2.i(latest, ClassroomStateCollector(this, null), continuation)
    }
}
