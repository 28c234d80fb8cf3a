/*
 * Fetches the notification count through the view model's repository and sets hasNotification to
 * whether it is above zero; a failed fetch is ignored and leaves the flag unchanged.
 */
package app.auth.signup

import kotlinx.coroutines.CoroutineScope

class FetchCountCoroutine(
    val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { viewModel.notificationRepository.fetchNotificationCount() }
            .onSuccess { count -> viewModel.hasNotification.value = count > 0 }
    }
}
