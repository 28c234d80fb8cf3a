package app.wallet.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.asFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.UserRepository
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * Holds the wallet balance in Compose state, starting at zero and replaced on each user-info
 * emission while the view model's scope lives. refreshUserInfo never writes the state; new values
 * arrive only through the observed flow.
 */
class WalletViewModel(private val userInfoRepository: UserRepository) : ViewModel() {
    private val _moneyPoints = mutableStateOf(WalletState(moneyPoints = BigDecimal.ZERO))
    val moneyPoints: MutableState<WalletState> = _moneyPoints

    init {
        viewModelScope.launch {
            userInfoRepository.observeUserInfo().asFlow().collect { userInfo ->
                _moneyPoints.value = WalletState(moneyPoints = userInfo?.moneyPoint?.totalPoints() ?: BigDecimal.ZERO)
            }
        }
    }

    suspend fun refreshUserInfo() {
        userInfoRepository.refreshUserDetailsSafely()
    }
}
