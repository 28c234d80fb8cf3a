package app.signin

/**
 * A UiState that makes the form flag its field and show messageRes under it.
 */
open class UiError(val messageRes: Int?) : UiState()
