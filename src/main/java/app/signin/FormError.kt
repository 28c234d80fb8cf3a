/*
 * A UiError subtype holding a nullable string resource, passed unchanged to UiError.
 */
package app.signin

data class FormError(val stringRes: Int?) : UiError(stringRes)
