/*
 * Logs in with the given e-mail through the account manager, then sends the verification mail via
 * refresh. A failed login posts ERROR and skips refresh.
 */
package app.accountsettings

import kotlinx.coroutines.CoroutineScope
import app.logging.Logger2

suspend fun CoroutineScope.requestEmailLogin(viewModel: AccountSettingsViewModel, email: String) {
    try {
        viewModel.accountManager.loginWithEmail(email)
    } catch (err: Throwable) {
        viewModel.uiEvents.value = ProgressLabelLambda.ERROR
        Logger2.e(err)
        return
    }
    viewModel.refresh()
}
