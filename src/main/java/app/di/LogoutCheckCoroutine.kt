/*
 * Checks the account session: on NeedLogout it starts sign-in, then shows a session-ended dialog
 * that only its OK button closes, and any other result does nothing. The points balance check runs
 * after either branch.
 */
package app.di

import app.auth.RenewTokenResult
import com.belvalia.belvalia.MainActivity
import com.belvalia.belvalia.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

suspend fun MainActivity.logoutCheck() {
    when (getMainViewModel().accountManager.checkSession()) {
        RenewTokenResult.NeedLogout -> {
            getMainViewModel().signInWithActivity(this)

            MaterialAlertDialogBuilder(this)
                .setMessage(getString(R.string.session_ended))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), null)
                .show()
        }
        else -> {}
    }
    checkPointsBalance(this)
}
