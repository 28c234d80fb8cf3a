/*
 * Maps one UI callback onto BindAccountViewModel by kind: kinds 0 and 2 store a new password or
 * confirmation value and clear that field's error flag, while kind 1 and every other kind run the
 * validity or match check.
 */
package login

import androidx.compose.ui.text.input.TextFieldValue

class ActionCallback(val viewModel: BindAccountViewModel, val kind: Int) :
    Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                // p1 must be a TextFieldValue for kinds 0 and 2 and a Boolean otherwise, or the cast
                // throws.
                val value = p1 as TextFieldValue
                viewModel.errorState.postValue(false)
                viewModel.accountState.value = value
            }
            1 -> {
                (p1 as Boolean).takeIf { !it }?.let {
                    viewModel.isPasswordValid()
                }
            }
            2 -> {
                val value = p1 as TextFieldValue
                viewModel.confirmErrorState.postValue(false)
                viewModel.confirmPasswordState.value = value
            }
            else -> {
                (p1 as Boolean).takeIf { !it }?.let {
                    viewModel.isPasswordMatching()
                }
            }
        }
    }
}
