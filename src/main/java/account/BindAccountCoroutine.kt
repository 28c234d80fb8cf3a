package account

import logging.Logger2

/**
 * Bind Account Coroutine
 */
suspend fun bindAccount(owner:AccountViewModel, onSuccess: (Boolean) -> Unit) {
    // onSuccess gets true once login returns, false when it throws an HttpException; other exceptions
    // propagate.
    try {
        owner.accountManager.loginWithUsername(
            owner.accountInput.value.text,
            owner.passwordInput.value.text)
        onSuccess(true)
    } catch (e: retrofit2.HttpException) {
        onSuccess(false)
        Logger2.instance.error(
            e,
            "Create and binding Learnhub account failed."
        )
    }
}
