/*
 * Holds the login screen's input, error and loading state and feeds both credential inputs into
 * loginResult, which is true only when both pass their regex validators. The sign-in coroutine
 * reads the inputs and writes navigationEvent and isLoading.
 */
package app.login

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.auth.AuthSessionManager
import app.core2.Event
import app.tracking.LogTrackingHelper
import validation.ValidationRegex

class LoginViewModel(
    val accountManager: AuthSessionManager,
    val logTrackingHelper: LogTrackingHelper
) : ViewModel() {

    val accountInput = MutableLiveData<String>()
    val passwordInput = MutableLiveData<String>()
    val accountError = MutableLiveData<String>()
    val passwordError = MutableLiveData<String>()
    val loginResult = MediatorLiveData<Boolean>()
    val isLoading = MutableLiveData(false)
    val accountValidator = ValidationRegex.ACCOUNT_REGEX.createValidator()
    val passwordValidator = ValidationRegex.PASSWORD_REGEX.createValidator()

    /**
     * Created on first access; each result is wrapped in an Event.
     */
    val navigationEvent: MutableLiveData<Event<LoginResultEvent>> by lazy { MutableLiveData() }

    init {
        // Each change recomputes loginResult from the new value plus the other input's stored
        // value, an unset one counting as empty.
        loginResult.addSource(accountInput, Observer(
            CredentialValidationCallback(
                loginResult,
                this,
                kind = 0
            )
        ))
        loginResult.addSource(passwordInput, Observer(
            CredentialValidationCallback(
                loginResult,
                this,
                kind = 1
            )
        ))
    }
}
