/*
 * A buying state that holds the failure behind it, which may be null.
 */
package app.checkout

data class BuyingFail(val throwable: Throwable?):BuyingState()
