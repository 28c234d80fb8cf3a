package app.explore;

/**
 * Both wrappers are built once, when the class initialises, and they share the singleton lambdas.
 */
public abstract class ComposableSingletons {
    public static final m0.a_2 lambda_text_1;
    public static final m0.a_2 lambda_text_2;

    static {
        IconContentLambda iconContentLambda = IconContentLambda.INSTANCE;
        lambda_text_1 = new m0.a_2(iconContentLambda, 1678575652, false);
        SpacerItem spacerItem = SpacerItem.INSTANCE;
        lambda_text_2 = new m0.a_2(spacerItem, -1915228489, false);
    }
}
