/*
 * Holds six shared composable lambdas, each built once when the class loads from a fixed key,
 * tracked set to false and a singleton body from ButtonComposables or PlaceholderComposables. The
 * field names do not match the body names (primaryButton runs ButtonComposables.SECONDARY,
 * secondaryButton runs CANCEL), so check the third argument before reusing one.
 */
package app.checkout;

public abstract class ButtonLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl primaryButton =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(-1737166514, false, ButtonComposables.SECONDARY);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondaryButton =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(-1310612016, false, ButtonComposables.CANCEL);

    /**
     * CheckoutSections.CheckoutDialog passes this and titleButton to a.a_2.b; the body is
     * PlaceholderComposables kind 2.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl textButton =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(-955081900, false, PlaceholderComposables.TEXT);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl titleButton =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(1405678997, false, PlaceholderComposables.TITLE);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl largeIconButton =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(2106777716, false, PlaceholderComposables.LARGE_ICON);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl retryButton =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(-879929040, false, ButtonComposables.RETRY);
}
