/*
 * Validates one signup field when it loses focus, chosen by kind: 0 checks the account name and,
 * if it passes the pattern, asks the account manager whether it is taken; 1 checks the password;
 * any other value compares password and confirmation. Each branch writes a flag into the owning
 * AccountViewModel, then calls updateSubmitState so canSubmit follows the new flags.
 */
package account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.compose.ui.focus.FocusState

/**
 * Account Input - Observer
 */
class AccountInputObserver(val owner:AccountViewModel, val kind:Int) : (FocusState) -> Unit {
    override fun invoke(item: FocusState) {
        when(kind) {
            0 -> {
                // Nothing is updated while the field has focus.
                if (!item.isFocused) {
                    // Empty text leaves the flag false; otherwise it becomes true when the b check
                    // fails the pattern, and updateSubmitState treats true as blocking.
                    owner.accountValid.value = if (owner.accountInput.value.text.isNotEmpty())
                        !owner.accountRegex.matches(
                            owner.accountInput.value.text
                        ) else false
                    if (owner.accountInput.value.text.isNotEmpty() && !owner.accountValid.value)
                        // The lookup runs in a coroutine, so the synchronous updateSubmitState
                        // below still sees the previous accountTaken value; the call inside the
                        // coroutine corrects canSubmit once the lookup returns.
                        owner.viewModelScope.launch {
                            owner.accountTaken.value = owner.accountManager.isUsernameTaken(
                                owner.accountInput.value.text
                            )
                            owner.updateSubmitState()
                        }
                    owner.updateSubmitState()
                }
            }
            1 -> {
                if (!item.isFocused) {
                    owner.passwordValid.value = if (owner.passwordInput.value.text.isNotEmpty())
                        !owner.passwordRegex.matches(owner.passwordInput.value.text) else false
                    owner.updateSubmitState()
                }
            }
            else -> {
                if (!item.isFocused) {
                    owner.passwordMismatch.value =
                        owner.passwordInput.value.text != owner.confirmPasswordInput.value.text
                    owner.updateSubmitState()
                }
            }
        }
    }
}
