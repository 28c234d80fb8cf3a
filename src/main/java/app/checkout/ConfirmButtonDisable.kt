/*
 * A disabled confirm-button state that carries the causes for disabling it.
 */
package app.checkout

data class ConfirmButtonDisable(val cause:List<Any>):ConfirmButtonState()
