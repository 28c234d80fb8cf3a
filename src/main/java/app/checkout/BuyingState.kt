package app.checkout

/**
 * Base of the buying outcomes the checkout screen is told about (BuyingFail).
 */
abstract class BuyingState
