package app.checkout

/** The checkout status once the order is paid and delivered. */
object CompletedState : CheckoutStatus()
