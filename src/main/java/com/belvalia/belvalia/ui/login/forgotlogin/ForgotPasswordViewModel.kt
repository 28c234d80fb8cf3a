package com.belvalia.belvalia.ui.login.forgotlogin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.RepositoryHolder as AuthRepository

class ForgotPasswordViewModel(
    val authRepository: AuthRepository,
) : ViewModel() {
    /**
     * Both start without a value; observers see nothing until one is set.
     */
    val titleText by lazy { MutableLiveData<String>() }
    val message by lazy { MutableLiveData<String>() }
}
