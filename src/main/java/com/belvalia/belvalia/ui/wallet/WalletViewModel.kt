/*
 * Exposes the user's balance as Compose state, starting at zero until the loadBalance coroutine
 * launched on creation runs; refreshBalance asks UserInfoRepository to refresh and suspends until
 * that call returns.
 */
package com.belvalia.belvalia.ui.wallet

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.UserInfoRepository
import kotlinx.coroutines.launch
import ui.BalanceState
import java.math.BigDecimal

class WalletViewModel(
    private val userInfoRepository: UserInfoRepository
) : ViewModel() {

    var balance = mutableStateOf(BalanceState(balance = BigDecimal.ZERO))
        private set

    init {
        viewModelScope.launch {
            loadBalance()
        }
    }

    suspend fun refreshBalance() {
        userInfoRepository.refresh()
    }

}
