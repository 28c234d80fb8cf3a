/*
 * Holds the editable state of the account-creation form: the account name, password and
 * confirmation inputs, each with its own error flag, plus a flag for a pending name check and a
 * URL input prefilled with a prefix. Nothing here updates the submit flag on its own, so callers
 * must call updateSubmitEnabled after changing any input or flag.
 */
package com.belvalia.belvalia.ui.createhahowaccount

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import input.InputState
import validation.ValidationPatterns
import app.auth.AuthSessionManager

class CreateBelvaliaAccountViewModel(
    private val accountManager: AuthSessionManager
) : ViewModel() {

    val accountName = mutableStateOf(InputState())
    val accountNameError = mutableStateOf(false)
    val accountNameChecking = mutableStateOf(false)

    val password = mutableStateOf(InputState())
    val passwordError = mutableStateOf(false)
    val confirmPassword = mutableStateOf(InputState())
    val confirmPasswordError = mutableStateOf(false)

    val accountUrl = mutableStateOf(InputState("https://learning.example/@"))

    val isSubmitEnabled = mutableStateOf(false)

    val accountRegex = ValidationPatterns.ACCOUNT_REGEX.regex()
    val passwordRegex = ValidationPatterns.PASSWORD_REGEX.regex()

    fun updateSubmitEnabled() {
        // Enabled only when no error is set, no name check is running and all three texts are
        // non-empty; for example, a valid name and password with an empty confirmation keeps it
        // false.
        isSubmitEnabled.value = !(
            accountNameError.value ||
                accountNameChecking.value ||
                passwordError.value ||
                confirmPasswordError.value ||
                accountName.value.text.isEmpty() ||
                password.value.text.isEmpty() ||
                confirmPassword.value.text.isEmpty()
            )
    }
}
