package payment

import course2.CustomPaymentMethod
import course2.PaymentMethod
import course2.PaymentMethodBase

/** The server's payment method code to the app's method; an unknown code becomes a CustomPaymentMethod. */
fun toPaymentMethod(value: String?): PaymentMethodBase = when (value) {
    "ECPAY_ATM" -> PaymentMethod.ECPAY_ATM
    "ECPAY_CREDIT" -> PaymentMethod.ECPAY_CREDIT
    "ECPAY_CVS" -> PaymentMethod.ECPAY_CVS
    "BELVALIA_CODEREDEEM" -> PaymentMethod.BELVALIA_CODEREDEEM
    "BELVALIA_MONEYPOINT" -> PaymentMethod.BELVALIA_MONEYPOINT
    "LINEPAY" -> PaymentMethod.LINEPAY
    "MOLPay_Cash" -> PaymentMethod.MOLPAY_CASH
    "MOLPay_FPX" -> PaymentMethod.MOLPAY_FPX
    else -> CustomPaymentMethod(value)
}
