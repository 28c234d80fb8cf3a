/*
 * Suspends on authObserver.loginWithFacebook with this fragment and returns an untyped result.
 */
package app.login.callbacks

import com.belvalia.belvalia.ui.login.RequireEmailFragment

suspend fun RequireEmailFragment.requireEmailLoginWithFacebook(): Any? {
    return authObserver.loginWithFacebook(this)
}
