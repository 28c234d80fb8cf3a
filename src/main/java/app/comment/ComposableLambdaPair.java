package app.comment;

/**
 * Both slots are built once at class load and shared by every caller.
 */
public abstract class ComposableLambdaPair {
    public static final m0.a_2 buttonBarLambda =
            new m0.a_2(ButtonBarContent.INSTANCE, 2073569488, false);
    public static final m0.a_2 textButtonLambda =
            new m0.a_2(ComposeSlotLambda.TEXT_BUTTON, -87489120, false);
}
