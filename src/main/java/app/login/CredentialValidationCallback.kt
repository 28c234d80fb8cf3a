package app.login

import androidx.lifecycle.MediatorLiveData

/**
 * Recomputes whether both credentials are valid when one of the inputs changes.
 * The changed value is checked together with the stored value of the other input.
 */
class CredentialValidationCallback(
    private val resultData: MediatorLiveData<Boolean>,
    private val viewModel: LoginViewModel,
    private val kind: Int // 0 = account field, 1 = password field
) : (String) -> Unit {
    /**
     * Before the other input has ever been set its value is null and is checked as an empty
     * string, so the result then depends on the validator rejecting empty input.
     */
    override fun invoke(input: String) {
        // Any kind other than 0 is handled as the password field.
        when (kind) {
            0 -> {
                // Account field changed: check it together with the stored password
                resultData.value = viewModel.accountValidator.validate(input) &&
                    viewModel.passwordValidator.validate(viewModel.passwordInput.value ?: "")
            }
            else -> {
                // Password field changed: check it together with the stored account
                resultData.value = viewModel.accountValidator.validate(viewModel.accountInput.value ?: "") &&
                    viewModel.passwordValidator.validate(input)
            }
        }
    }
}
