/*
 * Provides one shared CheckoutStatus instance of this field-less subclass.
 */
package app.checkout;

public final class ErrorState extends CheckoutStatus {
    public static final ErrorState instance$3 = new ErrorState();
}
