/*
 * Suspending callable that passes the settings screen itself to the observer's loginWithFacebook
 * and returns its string.
 */
package app.accountsettings

import com.belvalia.belvalia.ui.accountsettings.AccountSettings

class ObserveSettingsCoroutine(
    val settings: AccountSettings
) : suspend () -> String {

    override suspend fun invoke(): String {
        return settings.observer.loginWithFacebook(settings)
    }
}
