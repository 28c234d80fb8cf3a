package app.checkout;

/**
 * Base of the checkout statuses (loading, error) that the checkout view model posts.
 */
public abstract class CheckoutStatus {
}
