/*
 * Builds two shared composable lambdas once, at class load, so every use refers to the same
 * instances instead of allocating new ones.
 */
package app.explore;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl lambda_text_1;
    public static final ComposableLambdaImpl lambda_text_2;

    static {
        IconContentLambda iconContentLambda = IconContentLambda.INSTANCE;
        // The integer is a fixed group key, and false marks the lambda as untracked.
        lambda_text_1 = new ComposableLambdaImpl(1678575652, false, iconContentLambda);
        kotlin.jvm.functions.Function3 spacerItem = SpacerItemKt.getSpacerItem();
        lambda_text_2 = new ComposableLambdaImpl(-1915228489, false, spacerItem);
    }
}
