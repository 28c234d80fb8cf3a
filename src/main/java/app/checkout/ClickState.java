/*
 * Three shared coupon event instances; with no equals override, they compare by identity.
 */
package app.checkout;

public final class ClickState extends CouponEvent {
    public static final ClickState Loading = new ClickState();
    public static final ClickState Empty = new ClickState();
    public static final ClickState Failed = new ClickState();
}
