package app.di

import app.auth.RenewTokenResult
import com.belvalia.belvalia.MainActivity

/**
 * The points balance is checked on every call, whether or not the session needed logout.
 */
suspend fun MainActivity.logoutCheck() {
    when (mainViewModel.accountManager.checkSession()) {
        RenewTokenResult.NeedLogout -> {
            mainViewModel.signInWithActivity(this)

            k8.b_2(this).b().e().show()
        }
        else -> {}
    }
    checkPointsBalance()
}
