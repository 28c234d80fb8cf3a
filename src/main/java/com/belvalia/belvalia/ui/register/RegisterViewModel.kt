/*
 * Holds a registration form as LiveData fields and keeps inputDataMediator true only when the
 * account, email and password each pass their regex validator and the password equals its
 * confirmation. Each input change calls combine with that field's new value and the current values
 * of the others. The error fields are only declared here.
 */
package com.belvalia.belvalia.ui.register

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import validation.ValidationRegex

class RegisterViewModel : ViewModel() {
    val account = MutableLiveData<String>()
    val accountError = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val emailError = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val passwordError = MutableLiveData<String>()
    val verifyPassword = MutableLiveData<String>()
    val verifyPasswordError = MutableLiveData<String>()

    // Re-validates the whole form whenever one of the inputs changes
    val inputDataMediator = MediatorLiveData<Boolean>().apply {
        // The new value is passed explicitly, and combine's defaults fill in the other three
        // fields.
        addSource(account) { value ->
            setValue(combine(this@RegisterViewModel, n = value))
        }

        addSource(email) { value ->
            setValue(combine(this@RegisterViewModel, e = value))
        }

        addSource(password) { value ->
            setValue(combine(this@RegisterViewModel, p = value))
        }

        addSource(verifyPassword) { value ->
            setValue(combine(this@RegisterViewModel, c = value))
        }
    }

    /**
     * Declared after inputDataMediator. The mediator's sources only deliver once it has an active
     * observer, which happens after construction, so the validators are ready by then.
     */
    val accountValidator = ValidationRegex.ACCOUNT_REGEX.createValidator()
    val passwordValidator = ValidationRegex.PASSWORD_REGEX.createValidator()
    val emailValidator = ValidationRegex.EMAIL_REGEX.createValidator()

    companion object {

        // Null counts as an empty string for the validators. The match check compares raw values,
        // so password "abc" with a null confirmation gives false.
        fun combine(
            model: RegisterViewModel,
            n: String? = model.account.value,
            e: String? = model.email.value,
            p: String? = model.password.value,
            c: String? = model.verifyPassword.value,
        ): Boolean {
            return model.accountValidator.isValid(n ?: "") && model.emailValidator.isValid(e ?: "") &&
                    model.passwordValidator.isValid(p ?: "") &&
                    p == c
        }
    }
}
