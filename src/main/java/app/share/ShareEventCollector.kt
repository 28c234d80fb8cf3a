/*
 * Reacts to a share event on the share dialog. For Instagram or Facebook, it shows a short success
 * snackbar on the dialog's root, tinted with that network's colour. It then puts the view model's
 * share events back to generic.
 */
package app.share

import androidx.constraintlayout.widget.ConstraintLayout
import color.ColorResolver
import com.belvalia.belvalia.R
import com.google.android.material.snackbar.Snackbar
import snackbar.SnackbarBuilder

internal fun ShareDialogFragment.collectShareEvent(channel: ShareEvent) {
    // Generic is the idle value, so it returns early and does not write the state again.
    if (channel == ShareChannel.generic) return
    val root: ConstraintLayout
    val message: String
    val duration: Int

    // The Instagram and Facebook branches differ only in message and background colour; any other
    // channel shows nothing but is still reset below.
    if (channel == ShareChannel.instagram) {
        root = binding.root
        message = getString(R.string.share_instagram_success)
        duration = Snackbar.LENGTH_SHORT
        val snackbar = SnackbarBuilder.make(root, message, duration)
        val context = snackbar.context
        snackbar.setBackgroundTint(ColorResolver.resolve(context, R.color.share_instagram_snackbar))
        snackbar.setActionTextColor(ColorResolver.resolve(context, R.color.account_settings_button_text))
        snackbar.applyStyle()
        snackbar.show()
    } else if (channel == ShareChannel.facebook) {
        root = binding.root
        message = getString(R.string.share_facebook_success)
        duration = Snackbar.LENGTH_SHORT
        val snackbar = SnackbarBuilder.make(root, message, duration)
        val context = snackbar.context
        snackbar.setBackgroundTint(ColorResolver.resolve(context, R.color.share_facebook_snackbar))
        snackbar.setActionTextColor(ColorResolver.resolve(context, R.color.account_settings_button_text))
        snackbar.applyStyle()
        snackbar.show()
    }
    // the event has been handled, go back to the idle state
    viewModel.shareEvents.value = ShareChannel.generic
}
