package course2;

/**
 * These constants add no fields, and the base class has no equals. Each one is therefore equal
 * only to itself, and any new instance differs from all of them.
 */
public final class PaymentMethod extends PaymentMethodBase {

    public static final PaymentMethod OPTION_A = new PaymentMethod();
    public static final PaymentMethod OPTION_B = new PaymentMethod();
    public static final PaymentMethod OPTION_C = new PaymentMethod();
    public static final PaymentMethod OPTION_D = new PaymentMethod();
    public static final PaymentMethod OPTION_E = new PaymentMethod();
    public static final PaymentMethod OPTION_F = new PaymentMethod();
    public static final PaymentMethod OPTION_G = new PaymentMethod();
    public static final PaymentMethod OPTION_H = new PaymentMethod();
}
