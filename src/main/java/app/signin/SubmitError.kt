/*
 * A second UiError subtype shaped like FormError, with equality based on stringRes.
 */
package app.signin

data class SubmitError(val stringRes: Int?) : UiError(stringRes)
