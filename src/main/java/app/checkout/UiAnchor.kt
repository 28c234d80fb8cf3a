package app.checkout

/**
 * Base of the one-off UI actions the checkout screen reacts to (ConfirmCheckoutAction).
 */
abstract class UiAnchor
