package app.checkout;

public abstract class CheckoutLambdas {
    /**
     * Built once as a static field, so the icon lambda keeps its identity across recompositions.
     */
    public static final m0.a_2 checkoutLambda =
            new m0.a_2(PlaceholderComposables.ICON, 1523744825, false);
}
