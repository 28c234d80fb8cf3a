/*
 * Holds the recipient form's data from the saved-state arguments. It validates the form on every
 * change and says whether the e-mail field applies.
 */
package app.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest
import validation.ValidationRegex

/**
 * The physical-campaign recipient form (arguments previousData, currentData and needEmail). The
 * e-mail is asked for, and checked, only when a digital item goes with the gift.
 */
class CheckoutArgsViewModel(val savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * A missing argument falls back to SentToRequest.BLANK_VALUE.
     */
    val previousData: SentToRequest = savedStateHandle.get<SentToRequest>("previousData") ?: SentToRequest.BLANK_VALUE

    /**
     * Backed by the SavedStateHandle, so edits survive process recreation; the form starts blank
     * when nothing is saved.
     */
    val currentData: MutableLiveData<SentToRequest> =
        savedStateHandle.getLiveData("currentData", SentToRequest.BLANK_VALUE)

    val inputValidator = lazy { InputValidator }

    /** True when the form is complete and valid (RequestValidator mode 0). */
    val confirmedLiveData: LiveData<Boolean> = currentData.map(RequestValidator(this, 0))

    /**
     * A missing needEmail counts as false, so the e-mail is not asked for.
     */
    fun isDigitalEnabled(): Boolean = savedStateHandle.get<Boolean>("needEmail") ?: false

    object InputValidator {
        /**
         * matches needs the whole string to fit the pattern; the regex is built again on every
         * call.
         */
        fun isValidEmail(email: String): Boolean = ValidationRegex.EMAIL_REGEX.toRegex().matches(email)
    }
}
