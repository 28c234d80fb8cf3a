/*
 * Deletes an account by emitting a signal on the session manager's accountEvents, then reports the
 * outcome through resultState as Success or Error and logs any failure.
 */
package com.belvalia.belvalia.ui.accountsettings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hh.ResultState
import app.auth.AuthSessionManager
import timber.log.Timber

class AccountViewModel(
    private val accountManager: AuthSessionManager
) : ViewModel() {
    val pendingState = MutableLiveData<Boolean>()
    val resultState = MutableLiveData<ResultState>()

    /**
     * Assigns LiveData.value directly, so it must be called on the main thread; an exception from
     * emit is caught and logged, not rethrown.
     */
    suspend fun deleteAccount() {
        runCatching {
            accountManager.accountEvents.emit(Any())
        }.onSuccess {
            resultState.value = ResultState.Success
        }.onFailure {
            resultState.value = ResultState.Error
            Timber.e(it)
        }
    }
}
