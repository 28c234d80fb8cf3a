package account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import w0.s_2
import w0.t_2

/**
 * Account Input - Observer
 */
class AccountInputObserver(val owner:AccountViewModel, val kind:Int) : (s_2) -> Unit {
    override fun invoke(item: s_2) {
        // kind picks the field: 0 account, 1 password, anything else the confirmation.
        when(kind) {
            0 -> {
                val newAccount = item as t_2
                // Nothing is updated while b() is true.
                if (!newAccount.b()) {
                    // Empty text leaves the flag false; otherwise it becomes true when the b check
                    // fails, and updateSubmitState treats true as blocking.
                    owner.accountValid.value = if (owner.accountInput.value.text.isNotEmpty())
                        !owner.accountRegex.b(
                            owner.accountInput.value.text
                        ) else false
                    // The lookup runs only for non-empty text that passed the check; submit state
                    // is refreshed now and again after the lookup finishes.
                    if (owner.accountInput.value.text.isNotEmpty() && !owner.accountValid.value)
                        owner.viewModelScope.launch {
                            owner.accountAvailable.value = owner.accountManager.fetchUser(
                                owner.accountInput.value.text
                            )
                            owner.updateSubmitState()
                        }
                    owner.updateSubmitState()
                }
                Unit
            }
            1 -> {
                if (!(item as t_2).b()) {
                    owner.passwordValid.value = if (owner.passwordInput.value.text.isNotEmpty())
                        !owner.passwordRegex.b(owner.passwordInput.value.text) else false
                    owner.updateSubmitState()
                }
                Unit
            }
            else -> {
                if (!(item as t_2).b()) {
                    owner.passwordMismatch.value =
                        owner.passwordInput.value.text != owner.confirmPasswordInput.value.text
                    owner.updateSubmitState()
                }
                Unit
            }
        }
    }
}
