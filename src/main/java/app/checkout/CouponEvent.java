package app.checkout;

/**
 * Base of the coupon events the checkout screen reacts to (click states, cancel, confirm a code).
 */
public abstract class CouponEvent {
}
