/*
 * Suspending block that writes a new f1.B_2 built from the user's email into a Compose state,
 * guarded by a shared BooleanRef.
 */
package app.accountsettings

import androidx.compose.runtime.MutableState
import app.db.entity.UserInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ShowOnceCoroutine(
    val info: UserInfo?,
    val shown: Ref.BooleanRef,
    val state: MutableState<f1.B_2>
) : suspend (CoroutineScope) -> Unit {

    // Seeds the state from the user info only the first time
    override suspend fun invoke(scope: CoroutineScope) {
        val info = this.info
        if (info != null) {
            // The ref outlives this block, so every run that shares it writes at most once, and a
            // null info leaves the flag unset.
            if (!this.shown.element) {
                this.state.value = f1.B_2(6, 0L, info.email)
                this.shown.element = true
            }
        }
    }
}
