package app.checkout;

/**
 * Static lambdas for the coupon section, built once and shared between screens.
 */
public abstract class CouponLambdas {
    public static final m0.a_2 couponTitleLambda =
            new m0.a_2(PlaceholderComposables.ICON_ALT, -1578920453, false);

    public static final m0.a_2 couponSectionLambda =
            new m0.a_2(ButtonComposables.PRIMARY, -461556571, false);
}
