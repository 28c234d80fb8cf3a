/*
 * Handles one button of the register screen per instance: the action code fixed at construction
 * picks, on each click, whether to navigate to login or back, start sign-up through the shared
 * login view model, or open the privacy or terms page.
 */
package app.register.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import app.auth.signup.LoginViewModel
import app.navigation3.CustomTabMode
import com.belvalia.belvalia.R
import com.belvalia.belvalia.ui.register.RegisterFragment

/**
 * Click handler for the register screen:
 * 0 opens login, 1 signs up, 2 opens the privacy page, 3 opens the terms page, any other value goes back.
 */
class RegisterClickListener(
    val fragment: RegisterFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.findNavController().navigate(R.id.action_registerFragment_toLoginFragment)
            }
            1 -> {
                // Sign-up reads the account, password and email currently held by the register
                // view model, passing an empty string for any that is still null, so the login
                // view model is called even with blank fields.
                val viewModel: LoginViewModel = fragment.sharedViewModel.value
                viewModel.signUp(
                    fragment.registerViewModel.account.value ?: "",
                    fragment.registerViewModel.password.value ?: "",
                    fragment.registerViewModel.email.value ?: "",
                    false
                )
            }
            2 -> {
                fragment.webViewController
                    .openUrl(
                        "https://learning.example/privacy",
                        CustomTabMode.CHROME_CUSTOM_TAB
                    )
            }
            3 -> {
                fragment.webViewController
                    .openUrl(
                        "https://learning.example/terms",
                        CustomTabMode.CHROME_CUSTOM_TAB
                    )
            }
            else -> {
                fragment.findNavController().navigateUp()
            }
        }
    }
}
