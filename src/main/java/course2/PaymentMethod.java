/*
 * Declares eight shared PaymentMethod instances, one per payment channel and grouped by the
 * provider prefix in each name. They hold no data and are distinguished only by reference, so
 * callers compare them with ==.
 */
package course2;

public final class PaymentMethod extends PaymentMethodBase {

    public static final PaymentMethod ECPAY_ATM = new PaymentMethod();
    public static final PaymentMethod ECPAY_CREDIT = new PaymentMethod();
    public static final PaymentMethod ECPAY_CVS = new PaymentMethod();
    public static final PaymentMethod BELVALIA_CODEREDEEM = new PaymentMethod();
    public static final PaymentMethod BELVALIA_MONEYPOINT = new PaymentMethod();
    public static final PaymentMethod LINEPAY = new PaymentMethod();
    public static final PaymentMethod MOLPAY_CASH = new PaymentMethod();
    public static final PaymentMethod MOLPAY_FPX = new PaymentMethod();
}
