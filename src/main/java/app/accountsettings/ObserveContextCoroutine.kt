package app.accountsettings

import com.belvalia.belvalia.ui.accountsettings.AccountSettings

class ObserveContextCoroutine(
    val settings: AccountSettings
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // requireContext throws if the fragment is no longer attached when this runs.
        return settings.observer.signInWithGoogle(settings.requireContext())
    }
}
