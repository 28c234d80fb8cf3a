package com.belvalia.belvalia.ui.login.forgotlogin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.signin.FormError
import app.signin.SubmitError
import app.signin.Success
import app.signin.UiState
import com.belvalia.belvalia.R
import kotlinx.coroutines.launch
import timber.log.Timber
import app.repository.RepositoryHolder

class ForgotPasswordViewModel(
    val authRepository: RepositoryHolder,
) : ViewModel() {
    /**
     * Both start without a value; observers see nothing until one is set.
     */
    val titleText by lazy { MutableLiveData<String>() }
    val message by lazy { MutableLiveData<String>() }

    /** The username or e-mail typed into the form. */
    val email by lazy { MutableLiveData("") }

    /** FormError for a field it can't send, SubmitError when the server refuses it, Success once sent. */
    val uiState by lazy { MutableLiveData<UiState>() }

    private val navigation by lazy { MutableLiveData<NavDirections>() }

    /** The done page, once the mail is sent. */
    fun navigationEvent(): LiveData<NavDirections> = navigation

    /**
     * Asks for the password-reset mail (POST /auth/forgotPassword) for a username or e-mail; the
     * done page names the hashed e-mail it went to.
     */
    fun send() {
        val input = email.value.orEmpty().trim()
        if (input.isEmpty()) {
            uiState.value = FormError(R.string.forgot_login_invalid_input)
            return
        }
        viewModelScope.launch {
            runCatching { authRepository.store.forgotPassword(mapOf("email" to input)) }
                .onSuccess {
                    titleText.value = input
                    message.value = it.hashedEmail
                    uiState.value = Success(input)
                    navigation.value = ActionOnlyNavDirections(R.id.action_forgotPassword_to_passwordResetComplete)
                }
                .onFailure {
                    Timber.w(it)
                    uiState.value = SubmitError(R.string.forgot_login_not_found)
                }
        }
    }
}
