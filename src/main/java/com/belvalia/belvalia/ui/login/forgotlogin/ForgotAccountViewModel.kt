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
import validation.ValidationRegex
import app.repository.RepositoryHolder

class ForgotAccountViewModel(
    val authRepository: RepositoryHolder,
) : ViewModel() {
    /**
     * Both start without a value; observers see nothing until one is set.
     */
    val titleText by lazy { MutableLiveData<String>() }
    val message by lazy { MutableLiveData<String>() }

    /** The e-mail typed into the form. */
    val email by lazy { MutableLiveData("") }

    /** FormError for a field it can't send, SubmitError when the server refuses it, Success once sent. */
    val uiState by lazy { MutableLiveData<UiState>() }

    private val navigation by lazy { MutableLiveData<NavDirections>() }

    /** The done page, once the mail is sent. */
    fun navigationEvent(): LiveData<NavDirections> = navigation

    /**
     * Asks for the mail listing the accounts of an e-mail (POST /auth/forgotAccount); the done page
     * tells how many there are.
     */
    fun send() {
        val input = email.value.orEmpty().trim()
        if (!ValidationRegex.EMAIL_REGEX.toRegex().matches(input)) {
            uiState.value = FormError(R.string.forgot_login_invalid_input)
            return
        }
        viewModelScope.launch {
            runCatching { authRepository.store.forgotAccount(mapOf("email" to input)) }
                .onSuccess {
                    titleText.value = input
                    message.value = it.accounts.toString()
                    uiState.value = Success(input)
                    navigation.value = ActionOnlyNavDirections(R.id.action_forgotAccount_to_accountResetComplete)
                }
                .onFailure {
                    Timber.w(it)
                    uiState.value = SubmitError(R.string.forgot_login_not_found)
                }
        }
    }
}
