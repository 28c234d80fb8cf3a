/*
 * Keeps the password and confirmation inputs as LiveData with an error flag each, plus
 * bindingState; ActionCallback writes the inputs and calls the two checks, and bindAccount reads
 * accountState.
 */
package login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow

import app.auth.AuthSessionManager

import kotlinx.coroutines.flow.combine

import androidx.compose.ui.text.input.TextFieldValue

import validation.ValidationRegex

class BindAccountViewModel(
    val accountManager: AuthSessionManager
) : ViewModel() {
    val accountState = MutableLiveData(TextFieldValue())
    val errorState = MutableLiveData(false)

    val confirmPasswordState = MutableLiveData(TextFieldValue())
    val confirmErrorState = MutableLiveData(false)

    /**
     * This compares whole TextFieldValue values, whereas isPasswordMatching compares only their text.
     */
    val passwordMatchFlow = combine(
        accountState.asFlow(),
        confirmPasswordState.asFlow()
    ) { password, confirmPassword ->
        password == confirmPassword
    }

    val bindingState = MutableLiveData(false)

    val passwordRegex = ValidationRegex.PASSWORD_REGEX.toValidator()

    fun isPasswordMatching(): Boolean {
        val isMatching = accountState.value?.text.orEmpty() ==
                confirmPasswordState.value?.text.orEmpty()
        // Uses setValue, unlike the postValue calls in ActionCallback, so this must run on the
        // main thread.
        confirmErrorState.value = !isMatching
        return isMatching
    }

    fun isPasswordValid(): Boolean {
        val passwordText = accountState.value?.text.orEmpty()
        val isValid = passwordRegex.matches(passwordText)
        // Empty text never raises the error flag, yet the method still returns whatever the regex
        // gives for it, so for empty input the returned result and the flag can differ.
        errorState.value = (passwordText.isNotEmpty() && !isValid)
        return isValid
    }
}
