package course2

/** A payment method that the app does not list, sent by its code. */
data class CustomPaymentMethod(val paymentMethodCode: String?) : PaymentMethodBase()
