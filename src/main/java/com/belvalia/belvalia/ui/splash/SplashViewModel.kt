/*
 * Starts billing and config loading in two independent coroutines as soon as it is created, and
 * lets the splash screen fetch version info into versionInfo.
 */
package com.belvalia.belvalia.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bh.VersionInfo
import com.belvalia.belvalia.billing.BillingManager
import kotlinx.coroutines.launch
import li.AppConfig
import timber.log.Timber
import wg.VersionRepository

class SplashViewModel(
    private val versionRepository: VersionRepository,
    private val appConfig: AppConfig,
    val billingManager: BillingManager
) : ViewModel() {

    val versionInfo = MutableLiveData<VersionInfo>()

    init {
        viewModelScope.launch {
            billingManager.loadBilling()
        }
        viewModelScope.launch {
            appConfig.loadConfig()
        }
    }

    /**
     * Returns true even when the fetch fails and the failure is only logged, so callers learn the
     * outcome from versionInfo; setting LiveData.value needs the main thread.
     */
    suspend fun fetchVersionInfo(): Boolean {
        kotlin.runCatching {
            versionInfo.value = versionRepository.fetchVersionInfo()
        }.onFailure {
            Timber.e(it, "Get version info failed.")
        }
        return true
    }
}
