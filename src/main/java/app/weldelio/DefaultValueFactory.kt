package app.weldelio

import androidx.core.util.PatternsCompat
import androidx.lifecycle.f0_2
import androidx.lifecycle.g0_2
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
     * Each caller depends on the exact index it passes, and the values differ in type. Any index
     * outside 0 to 28 gets the settings initial state.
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
        2 -> g0_2(false)
        3 -> g0_2(Zc.w_2.X)
        4 -> g0_2(Zc.o_2.A0(ExploreViewModel.options))
        5 -> g0_2<Any?>(null)
        6 -> g0_2<Any?>(null)
        7 -> f0_2<Any?>()
        8 -> g0_2(Event(ExploreUiState.INITIAL))
        9 -> e0.d_2.N(0.0f)
        10 -> e0.d_2.P(true, e0.Q_2.m0)
        11 -> Int.MAX_VALUE
        12 -> g0_2(Event(HomeUiState.INITIAL))
        13 -> g0_2<Any?>()
        14 -> g0_2<Any?>()
        15 -> g0_2<Any?>()
        16 -> g0_2<Any?>()
        // Indices 17 and 19 are two different email patterns: the app's own regex and the
        // platform's PatternsCompat.EMAIL_ADDRESS.
        17 -> ValidationRegex.EMAIL_REGEX.regex()
        18 -> g0_2("")
        19 -> PatternsCompat.EMAIL_ADDRESS.toRegex()
        20 -> g0_2(InputState.INITIAL)
        21 -> ValidationRegex.ACCOUNT_REGEX.regex()
        22 -> g0_2(InputState.INITIAL)
        23 -> g0_2(EmailSignUpUiState.INITIAL)
        24 -> Ge.r0_2.c(Zc.y_2.X)
        25 -> g0_2("")
        26 -> g0_2(Event(ProfileUiState.INITIAL))
        27 -> AppsFlyerLib.getInstance()
        28 -> false
        else -> g0_2(Event(SettingsUiState.INITIAL))
    }
}
