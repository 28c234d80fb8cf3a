/*
 * Provides three separate CheckoutStatus objects of one field-less subclass; only their identity
 * tells them apart.
 */
package app.checkout;

public final class LoadingState extends CheckoutStatus {
    public static final LoadingState instance = new LoadingState();
    public static final LoadingState instance$1 = new LoadingState();
    public static final LoadingState instance$2 = new LoadingState();
}
