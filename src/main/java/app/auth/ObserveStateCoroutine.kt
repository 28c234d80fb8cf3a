/*
 * Collects the signed-in user id and updates push and identity state on each change.
 */
package app.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Follows the signed-in user for the app's life: a user id identifies the user to the help
 * messenger, push and crash reports; none (logged out) withdraws the push token and the identity.
 */
internal class ObserveStateCoroutine(
    private val manager: AuthSessionManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // distinctUntilChanged skips repeats, so the same id emitted twice identifies the user
        // once. The collect runs until the calling scope is cancelled.
        manager.userInfoRepository.observeUserId().distinctUntilChanged().collect { id ->
            if (id == null) manager.withdrawPushToken()
            // Also runs with null, after the push token has been withdrawn.
            manager.identifyUser(id)
        }
    }
}
