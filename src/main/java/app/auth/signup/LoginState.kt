package app.auth.signup

import androidx.lifecycle.MutableLiveData

/** Whether an e-mail (username and password) login of [LoginViewModel] is under way. */
class LoginState(viewModel: LoginViewModel) : MutableLiveData<Boolean>(false)
