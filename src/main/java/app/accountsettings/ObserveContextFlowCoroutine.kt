/*
 * Suspending callable that runs the observer's signInWithLine with the settings screen's context
 * and returns its string.
 */
package app.accountsettings

import com.belvalia.belvalia.ui.accountsettings.AccountSettings

class ObserveContextFlowCoroutine(
    val settings: AccountSettings
) : suspend () -> String {

    override suspend fun invoke(): String {
        return settings.observer.signInWithLine(settings.requireContext())
    }
}
