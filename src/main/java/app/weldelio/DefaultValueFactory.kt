/*
 * Returns one lazily built initial value per call, chosen by an integer index: adapters, LiveData
 * holders, regexes or plain values. Any index outside 0 to 28 falls through to a LiveData holding
 * the initial settings UI state.
 */
package app.weldelio

import androidx.core.util.PatternsCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.appsflyer.AppsFlyerLib
import explore.ExploreUiState
import app.explore.ExploreViewModel
import home.HomeUiState
import login.InputState
import profile.ProfileUiState
import settings.SettingsUiState
import signup.EmailSignUpUiState
import util.Event
import validation.ValidationRegex

// 各處延遲建立的初始值,依 index 分派
class DefaultValueFactory(
    val index: Int,
) : Function0<Any?> {
    /**
     * Most cases build a new object on each call, so two calls with the same index give separate
     * holders; indexes 0 and 1 return adapters already set visible.
     */
    override fun invoke(): Any? = when (index) {
        0 -> {
            val adapter = FooterAdapter()
            adapter.isVisible = true
            adapter
        }
        1 -> {
            val adapter = HeaderAdapter()
            adapter.isVisible = true
            adapter
        }
        2 -> MutableLiveData(false)
        3 -> MutableLiveData(Zc.w_2.X)
        4 -> MutableLiveData(Zc.o_2.A0(ExploreViewModel.options))
        5 -> MutableLiveData<Any?>(null)
        6 -> MutableLiveData<Any?>(null)
        7 -> MediatorLiveData<Any?>()
        8 -> MutableLiveData(Event(ExploreUiState.INITIAL))
        9 -> e0.d_2.N(0.0f)
        10 -> e0.d_2.P(true, e0.Q_2.m0)
        // Indexes 11 and 28 return bare values, Int.MAX_VALUE and false, not LiveData.
        11 -> Int.MAX_VALUE
        12 -> MutableLiveData(Event(HomeUiState.INITIAL))
        13 -> MutableLiveData<Any?>()
        14 -> MutableLiveData<Any?>()
        15 -> MutableLiveData<Any?>()
        16 -> MutableLiveData<Any?>()
        // Indexes 17 and 19 give two separate email patterns: one from ValidationRegex, one
        // converted from PatternsCompat to a Kotlin Regex.
        17 -> ValidationRegex.EMAIL_REGEX.regex()
        18 -> MutableLiveData("")
        19 -> PatternsCompat.EMAIL_ADDRESS.toRegex()
        20 -> MutableLiveData(InputState.INITIAL)
        21 -> ValidationRegex.ACCOUNT_REGEX.regex()
        22 -> MutableLiveData(InputState.INITIAL)
        23 -> MutableLiveData(EmailSignUpUiState.INITIAL)
        24 -> Ge.r0_2.c(Zc.y_2.X)
        25 -> MutableLiveData("")
        26 -> MutableLiveData(Event(ProfileUiState.INITIAL))
        27 -> AppsFlyerLib.getInstance()
        28 -> false
        else -> MutableLiveData(Event(SettingsUiState.INITIAL))
    }
}
