package app.checkout;

/**
 * Built once as static fields. CheckoutDialog passes textButton and titleButton in the two slots
 * after its content lambdas.
 */
public abstract class ButtonLambdas {

    public static final m0.a_2 primaryButton =
            new m0.a_2(ButtonComposables.SECONDARY, -1737166514, false);

    public static final m0.a_2 secondaryButton =
            new m0.a_2(ButtonComposables.CANCEL, -1310612016, false);

    public static final m0.a_2 textButton =
            new m0.a_2(PlaceholderComposables.TEXT, -955081900, false);

    public static final m0.a_2 titleButton =
            new m0.a_2(PlaceholderComposables.TITLE, 1405678997, false);

    public static final m0.a_2 largeIconButton =
            new m0.a_2(PlaceholderComposables.LARGE_ICON, 2106777716, false);

    public static final m0.a_2 retryButton =
            new m0.a_2(ButtonComposables.RETRY, -879929040, false);
}
