/*
 * Runs one sign-in attempt with the view model's entered credentials after an 800 ms pause, then
 * posts a success or error navigation event and clears the loading flag.
 */
package app.login

import app.core2.Event
import app.logging.Logger2
import kotlinx.coroutines.delay

/**
 * Waits briefly, signs in with the entered credentials and reports the outcome.
 */
suspend fun belvaliaLogin(viewModel: LoginViewModel) {
    val result = runCatching {
        delay(800)
        // Unset inputs are sent as empty strings.
        viewModel.accountManager.loginWithCredentials(
            viewModel.accountInput.value.orEmpty(), viewModel.passwordInput.value.orEmpty()
        )
    }
    result.onSuccess {
        viewModel.navigationEvent.value = Event(LoginResultEvent.Success)
    }
    result.onFailure {
        Logger2.error(it, "Login with Belvalia failed!")
        viewModel.logTrackingHelper.logError(it)
        viewModel.navigationEvent.value = Event(LoginResultEvent.Error)
    }
    // Runs after either outcome, so loading always ends.
    viewModel.isLoading.value = false
}
