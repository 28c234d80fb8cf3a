/*
 * Logs in with accountState's text, or an empty string when there is none; on success and on any
 * Throwable alike, bindingState is reset to false before onResult reports the outcome.
 */
package login

import app.logging.Logger2

suspend fun bindAccount(viewModel: BindAccountViewModel, onResult: (Boolean) -> Unit) {
    try {
        viewModel.accountManager.loginWithPassword(
            viewModel.accountState.value?.text.orEmpty()
        )
        viewModel.bindingState.postValue(false)
        onResult(true)
    } catch (e: Throwable) {
        viewModel.bindingState.postValue(false)
        onResult(false)
        Logger2.instance.error(e, "Create and binding Lumora account failed.")
    }
}
