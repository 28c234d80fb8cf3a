/*
 * Judges a SentToRequest by an integer mode. Mode 0 requires every field to be filled, mode 1
 * requires at least one, and any other mode checks only a non-empty email. The email counts only
 * when the view model reports digital enabled, and null fields are treated as empty strings.
 */
package app.checkout

import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest

class RequestValidator(
    private val model: CheckoutArgsViewModel,
    private val mode: Int
) : (SentToRequest) -> Boolean {
    override fun invoke(it: SentToRequest): Boolean = when (mode) {
        0 -> {
            val digitalEnabled = model.isDigitalEnabled()
            // When digital is off, validEmail is true and only the four fields decide; when it is
            // on, the email must also pass the input validator.
            val validEmail = (!digitalEnabled) || model.inputValidator.value.isValidEmail(it.email ?: "")
            if (digitalEnabled) {
                validEmail && arrayOf(
                    it.receiverName ?: "",
                    it.phoneNumber ?: "",
                    it.postCode ?: "",
                    it.address ?: "",
                    it.email ?: ""
                ).none { value -> value.isEmpty() }
            } else {
                arrayOf(
                    it.receiverName ?: "",
                    it.phoneNumber ?: "",
                    it.postCode ?: "",
                    it.address ?: ""
                ).none { value -> value.isEmpty() }
            }
        }
        // This is true as soon as any field has text; for example, only a phone number set gives
        // true.
        1 -> {
            if (model.isDigitalEnabled()) {
                arrayOf(
                    it.receiverName ?: "",
                    it.phoneNumber ?: "",
                    it.postCode ?: "",
                    it.address ?: "",
                    it.email ?: ""
                ).any { value -> value.isNotEmpty() }
            } else {
                arrayOf(
                    it.receiverName ?: "",
                    it.phoneNumber ?: "",
                    it.postCode ?: "",
                    it.address ?: ""
                ).any { value -> value.isNotEmpty() }
            }
        }
        else -> {
            val email = it.email ?: ""
            // An empty email, or digital being disabled, passes; for example, mode 2 with a null
            // email returns true.
            if (model.isDigitalEnabled() && email.isNotEmpty()) {
                model.inputValidator.value.isValidEmail(email)
            } else {
                true
            }
        }
    }
}
