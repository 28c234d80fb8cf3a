package app.share;

/**
 * Each lambda wraps one ComposeContent kind; the themed one draws through backgroundLambda.
 */
public abstract class ComposeSingletons {
    public static final m0.a_2 backgroundLambda;
    public static final m0.a_2 themedBackgroundLambda;

    static {
        ComposeContent backgroundContent = ComposeContent.background;
        backgroundLambda = new m0.a_2(backgroundContent, -1136681011, false);
        ComposeContent composeableLambda = ComposeContent.themedBackground;
        themedBackgroundLambda = new m0.a_2(composeableLambda, 1023890925, false);
    }
}
