package app.auth.signup

import app.api.AuthProvider
import kotlinx.coroutines.CoroutineScope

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
            // Ordinals 1 to 3 map to the three unbind calls. Any other provider throws and is
            // reported as UnbindFail.
            when (ordinal) {
                1 -> authSessionManager.unbindFacebook()
                2 -> authSessionManager.unbindGoogle()
                3 -> authSessionManager.unbindLine()
                else -> throw IllegalArgumentException("$providerName not support")
            }
        }.onFailure { e ->
            jg.c_2.a.f(e, "Unbinding $providerName account failed")
            viewModel.sendEvent(UnbindFail(e))
        }
        // Runs after success and failure alike.
        onFinished()
    }
}
