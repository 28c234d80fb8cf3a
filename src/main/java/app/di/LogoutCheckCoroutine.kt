package app.di

import app.auth.RenewTokenResult
import com.belvalia.belvalia.MainActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The points balance is checked on every call, whether or not the session needed logout.
 */
suspend fun MainActivity.logoutCheck() {
    when (getMainViewModel().accountManager.checkSession()) {
        RenewTokenResult.NeedLogout -> {
            getMainViewModel().signInWithActivity(this)

            MaterialAlertDialogBuilder(this).show()
        }
        else -> {}
    }
    checkPointsBalance(this)
}
