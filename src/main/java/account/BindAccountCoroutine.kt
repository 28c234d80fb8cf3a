package account

import announcement.MultiActionLambda
import logging.Logger2

/**
 * Bind Account Coroutine
 */
suspend fun bindAccount(owner:AccountViewModel, onSuccess: MultiActionLambda) {
    // onSuccess gets true once login returns, false when it throws fg.n_2; other exceptions
    // propagate.
    try {
        owner.accountManager.loginWithUsername(
            owner.accountInput.value.text,
            owner.passwordInput.value.text)
        onSuccess(true)
    } catch (e: fg.n_2) {
        onSuccess(false)
        Logger2.instance.error(
            e,
            "Create and binding Learnhub account failed."
        )
    }
}
