/*
 * Suspends on authObserver.loginWithFacebook with this fragment and returns its String.
 */
package app.login.callbacks

import com.belvalia.belvalia.ui.login.DuplicatedEmailsFragment

suspend fun DuplicatedEmailsFragment.duplicatedEmailsLoginWithFacebook(): String {
    return authObserver.loginWithFacebook(this)
}
