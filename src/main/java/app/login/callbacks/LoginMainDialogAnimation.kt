package app.login.callbacks

import androidx.constraintlayout.widget.ConstraintSet
import com.belvalia.belvalia.R
import com.belvalia.belvalia.ui.login.LoginMainDialog
import kotlinx.coroutines.delay

class LoginMainDialogAnimation(val dialog: LoginMainDialog) {
    /**
     * Must run in a coroutine. Cancelling during the delay skips the visibility change.
     */
    suspend operator fun invoke() {
        // Short pause before the view is made visible in the dialog layout
        delay(100L)
        ConstraintSet().apply {
            // Cloning keeps the current constraints, so applyTo changes only this view's
            // visibility.
            clone(dialog.binding.loginDialogLayout)
            setVisibility(R.id.textSignupOfferDesc, ConstraintSet.VISIBLE)
            applyTo(dialog.binding.loginDialogLayout)
        }
    }
}
