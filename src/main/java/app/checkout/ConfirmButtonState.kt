package app.checkout

/**
 * Base of the confirm button's states (ConfirmButtonDisable carries why it is disabled).
 */
abstract class ConfirmButtonState
