/*
 * Validates a new password and its confirmation, both held as Compose text field values.
 * canSubmitFlow combines the two fields and is true once neither is empty. The two check methods
 * read the current text, publish an error flag and return the result, so the flags change only
 * when these methods are called.
 */
package com.belvalia.belvalia.ui.modifypassword

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.combine
import pg.RegexPattern
import app.auth.AuthSessionManager

class ModifyPasswordViewModel(
    val accountManager: AuthSessionManager
) : ViewModel() {
    val newPasswordState = MutableLiveData(TextFieldValue())
    val passwordValidLiveData = MutableLiveData(false)
    val confirmPasswordState = MutableLiveData(TextFieldValue())
    val passwordMismatchLiveData = MutableLiveData(false)
    val canSubmitFlow = newPasswordState.asFlow().combine(confirmPasswordState.asFlow()) { newPassword, confirmPassword ->
        newPassword.text.isNotEmpty() && confirmPassword.text.isNotEmpty()
    }
    val submitEnabledLiveData = MutableLiveData(false)

    val passwordRegex = RegexPattern.PASSWORD_REGEX.toRegex()

    // Flags a non-empty password that does not match the pattern
    fun isNewPasswordValid(): Boolean {
        val newPassword = newPasswordState.value?.text ?: ""
        val isPasswordValid = passwordRegex.matches(newPassword)
        // This is an error flag: it is true only for non-empty text that fails the pattern, so an
        // empty field shows no error even when the method returns false.
        passwordValidLiveData.value = newPassword.isNotEmpty() && !isPasswordValid
        return isPasswordValid
    }

    fun isPasswordMatching(): Boolean {
        val newPassword = newPasswordState.value?.text ?: ""
        val confirmPassword = confirmPasswordState.value?.text ?: ""
        val isMatching = newPassword == confirmPassword
        passwordMismatchLiveData.value = !isMatching
        return isMatching
    }
}
