package app.checkout;

/**
 * Single shared coupon event with no fields, compared by identity.
 */
public final class CouponCancelled extends CouponEvent {
    public static final CouponCancelled INSTANCE = new CouponCancelled();
}
