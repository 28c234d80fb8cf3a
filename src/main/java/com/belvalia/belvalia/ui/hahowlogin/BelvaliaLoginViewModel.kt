/*
 * Keeps the login form as LiveData and works out whether it may be submitted. loginMediator
 * recomputes its value on each change of account or password, checking both against their patterns
 * and reading the other field's current value. No code here writes the error, result or loading
 * fields.
 */
package com.belvalia.belvalia.ui.hahowlogin

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.AuthSessionManager
import zi.LogTrackingHelper
import pg.RegexPattern

class BelvaliaLoginViewModel(
    val accountManager: AuthSessionManager,
    val logTrackingHelper: LogTrackingHelper
) : ViewModel() {
    val accountLiveData = MutableLiveData<String>()
    val passwordLiveData = MutableLiveData<String>()
    val loginErrorLiveData = MutableLiveData<String>()
    val loginResultLiveData = MutableLiveData<Boolean>()
    val loginMediator = MediatorLiveData<Boolean>()
    val isLoadingLiveData = MutableLiveData(false)

    val accountRegex = RegexPattern.ACCOUNT_REGEX.toRegex()
    val passwordRegex = RegexPattern.PASSWORD_REGEX.toRegex()
    val loginErrorMessage by lazy { MutableLiveData<String>() }

    init {
        // Re-validates the input whenever the account or the password changes
        loginMediator.apply {
            addSource(accountLiveData) {
                // An unset field counts as empty, so it passes only if its pattern accepts an
                // empty string.
                value = accountRegex.matches(it.orEmpty()) && passwordRegex.matches(passwordLiveData.value.orEmpty())
            }

            addSource(passwordLiveData) {
                value = accountRegex.matches(accountLiveData.value.orEmpty()) && passwordRegex.matches(it.orEmpty())
            }
        }
    }
}
