/*
 * Keeps one shared composable lambda whose body is PlaceholderComposables.ICON, built once with a
 * fixed key and tracked set to false.
 */
package app.checkout;

public abstract class CheckoutLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl checkoutLambda =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(1523744825, false, PlaceholderComposables.ICON);
}
