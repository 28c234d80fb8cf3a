/*
 * Zero-argument action for the account settings screen. The tag is fixed at construction and picks
 * the branch on every call.
 */
package app.accountsettings

import androidx.navigation.fragment.findNavController
import app.intercom.IntercomLauncher
import com.belvalia.belvalia.ui.accountsettings.AccountSettings

class SettingsActions(
    val settings: AccountSettings,
    val tag: Int
) : Function0<Unit> {
    override fun invoke() {
        when (tag) {
            0 -> {
                this.settings.let {
                    // Tag 0 hands true to the loading state first, then IDLE to the UI events.
                    it.userViewModel.loadingState.j(true)
                    it.userViewModel.uiEvents.j(ProgressLabelLambda.IDLE)
                }
            }
            1 -> {
                IntercomLauncher.show(this.settings.intercom)
            }
            else -> {
                // Any tag other than 0 or 1 acts on the screen's navigation controller.
                with(this.settings) {
                    findNavController().v()
                }
            }
        }
    }
}
