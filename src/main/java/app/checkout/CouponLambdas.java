/*
 * Holds two shared composable lambdas built once with fixed keys: couponTitleLambda runs
 * PlaceholderComposables.ICON_ALT and couponSectionLambda runs ButtonComposables.PRIMARY.
 */
package app.checkout;

public abstract class CouponLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl couponTitleLambda =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(-1578920453, false, PlaceholderComposables.ICON_ALT);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl couponSectionLambda =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(-461556571, false, ButtonComposables.PRIMARY);
}
