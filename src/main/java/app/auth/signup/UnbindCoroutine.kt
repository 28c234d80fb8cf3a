/*
 * Unbinds one social login provider from the account through the view model's session manager,
 * choosing the call by the provider's ordinal. Failures, including unsupported providers, are
 * logged and sent as UnbindFail.
 */
package app.auth.signup

import app.api.AuthProvider
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class UnbindCoroutine(
    val onFinished: () -> Unit,
    val provider: AuthProvider,
    val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val providerName = provider.displayName
        runCatching {
            val ordinal = provider.ordinal
            val authSessionManager = viewModel.authSessionManager
            // Ordinals 1 to 3 (GOOGLE, FACEBOOK, LINE) map to the three unbind calls. Any other
            // provider throws and is reported as UnbindFail.
            when (ordinal) {
                1 -> authSessionManager.unbindGoogle()
                2 -> authSessionManager.unbindFacebook()
                3 -> authSessionManager.unbindLine()
                else -> throw IllegalArgumentException("$providerName not support")
            }
        }.onFailure { e ->
            Timber.w(e, "Unbinding $providerName account failed")
            viewModel.sendEvent(UnbindFail(e))
        }
        // runCatching absorbs every failure, so onFinished runs after both success and failure.
        onFinished()
    }
}
