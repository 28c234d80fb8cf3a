package app.accountsettings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.AuthSessionManager
import app.logging.Logger2

class AccountSettingsViewModel(val accountManager: AuthSessionManager) : ViewModel() {

    /** Whether the e-mail last sent passed the format check (false shows it as refused). */
    val loadingState = MutableLiveData<Boolean>()
    val uiEvents = MutableLiveData<ProgressLabelLambda>()

    /**
     * Sends the verification mail (POST /api/users/me/email/sendVerificationMail). Any throw posts
     * ERROR and returns, so SUCCESS is set only after the mail is sent. Setting value requires the
     * main thread.
     */
    suspend fun refresh() {
        try {
            this@AccountSettingsViewModel.accountManager.sendVerificationEmail()
        } catch (err: Throwable) {
            this.uiEvents.value = ProgressLabelLambda.ERROR
            Logger2.e(err)
            return
        }
        this.uiEvents.value = ProgressLabelLambda.SUCCESS
    }
}
