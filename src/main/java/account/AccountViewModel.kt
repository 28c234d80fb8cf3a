/*
 * Holds the Compose state of a signup form: three text fields, flags in which true marks a
 * problem, and canSubmit, which only updateSubmitState recomputes from them.
 */
package account

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import app.auth.AuthSessionManager
import validation.ValidationRegex

class AccountViewModel(val accountManager: AuthSessionManager) : ViewModel() {

    val accountInput = mutableStateOf(TextFieldValue())

    val accountValid = mutableStateOf(false)

    val accountTaken = mutableStateOf(false)

    val passwordInput = mutableStateOf(TextFieldValue())

    val passwordValid = mutableStateOf(false)

    val confirmPasswordInput = mutableStateOf(TextFieldValue())

    val passwordMismatch = mutableStateOf(false)

    val urlPrefix = mutableStateOf(TextFieldValue(
        text = "https://learnhub.example/@"
    ))

    /**
     * Stays false until updateSubmitState runs; it becomes true only when all four flags are false
     * and all three texts are non-empty, so untouched empty fields, whose flags stay false, still
     * block submission.
     */
    val canSubmit = mutableStateOf(false)

    /**
     * Both patterns are compiled once per view model and read by AccountInputObserver.
     */
    val accountRegex = ValidationRegex.ACCOUNT_REGEX.toRegex()

    val passwordRegex = ValidationRegex.PASSWORD_REGEX.toRegex()

    /**
     * Update Submit State
     */
    fun updateSubmitState() {
        // Update Submit State
        canSubmit.value = !accountValid.value
                && !accountTaken.value
                && !passwordValid.value
                && !passwordMismatch.value
                && accountInput.value.text.isNotEmpty()
                && passwordInput.value.text.isNotEmpty()
                && confirmPasswordInput.value.text.isNotEmpty()
    }

}
