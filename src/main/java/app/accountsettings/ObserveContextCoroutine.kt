/*
 * Suspending callable that runs the observer's signInWithGoogle with the settings screen's context
 * and returns its string.
 */
package app.accountsettings

import com.belvalia.belvalia.ui.accountsettings.AccountSettings

class ObserveContextCoroutine(
    val settings: AccountSettings
) : suspend () -> String {

    override suspend fun invoke(): String {
        return settings.observer.signInWithGoogle(settings.requireContext())
    }
}
