package com.belvalia.belvalia.ui.register

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import validation.ValidationPattern

class RegisterViewModel : ViewModel() {
    val account = MutableLiveData<String>()
    val accountError = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val emailError = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val passwordError = MutableLiveData<String>()
    val passwordConfirm = MutableLiveData<String>()
    val passwordConfirmError = MutableLiveData<String>()

    // Re-validates the whole form whenever one of the inputs changes
    val isFormValid = MediatorLiveData<Boolean>().apply {
        // Each source passes the value it just received, and combine reads the other three fields
        // from their LiveData.
        addSource(account) { value ->
            setValue(combine(this@RegisterViewModel, n = value))
        }

        addSource(email) { value ->
            setValue(combine(this@RegisterViewModel, e = value))
        }

        addSource(password) { value ->
            setValue(combine(this@RegisterViewModel, p = value))
        }

        addSource(passwordConfirm) { value ->
            setValue(combine(this@RegisterViewModel, c = value))
        }
    }

    /**
     * combine reads these regexes, so it must not run before construction finishes. The mediator
     * only calls its sources once it has an observer.
     */
    val accountRegex: Regex = ValidationPattern.ACCOUNT_REGEX.toRegex()
    val passwordRegex: Regex = ValidationPattern.PASSWORD_REGEX.toRegex()
    val emailRegex: Regex = ValidationPattern.EMAIL_REGEX.toRegex()

    companion object {

        // A null field is checked as an empty string, so it fails unless its regex accepts "".
        fun combine(
            model: RegisterViewModel,
            n: String? = model.account.value,
            e: String? = model.email.value,
            p: String? = model.password.value,
            c: String? = model.passwordConfirm.value,
        ): Boolean {
            // matches needs the whole string to fit the pattern. The confirmation is compared to
            // the raw password, null included.
            return model.accountRegex.matches(n ?: "") && model.emailRegex.matches(e ?: "") &&
                    model.passwordRegex.matches(p ?: "") &&
                    p == c
        }
    }
}
