/*
 * LiveData flag for a running social sign-in, starting false.
 */
package app.auth.signup

import androidx.lifecycle.MutableLiveData

/**
 * Whether a social sign-in of [LoginViewModel] is under way; update(false) ends it when the
 * provider gives no token.
 */
class SocialSignInState(viewModel: LoginViewModel) : MutableLiveData<Boolean>(false) {
    /**
     * Sets value directly, so it must be called on the main thread, as MutableLiveData.setValue
     * requires.
     */
    fun update(inProgress: Boolean) {
        value = inProgress
    }
}
