package app.accountsettings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.AuthSessionManager
import logging.Logger2

class AccountSettingsViewModel(val accountManager: AuthSessionManager) : ViewModel() {

    val loadingState = MutableLiveData<ProgressLabelLambda>()
    val uiEvents = MutableLiveData<ProgressLabelLambda>()

    /**
     * Any throw from the emit posts ERROR and returns, so SUCCESS is set only after the emit
     * completes. Setting value requires the main thread.
     */
    suspend fun refresh() {
        try {
            this@AccountSettingsViewModel.accountManager.userApi.emit(Any())
        } catch (err: Throwable) {
            this.uiEvents.value = ProgressLabelLambda.ERROR
            Logger2.e(err)
            return
        }
        this.uiEvents.value = ProgressLabelLambda.SUCCESS
    }
}
