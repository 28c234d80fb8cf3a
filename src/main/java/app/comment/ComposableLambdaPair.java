/*
 * Two shared, untracked composable lambdas created at class load. One wraps ButtonBarContent's
 * delete icon and the other wraps the TEXT_BUTTON slot content, each under its own fixed key.
 */
package app.comment;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaPair {
    public static final ComposableLambdaImpl buttonBarLambda =
            new ComposableLambdaImpl(2073569488, false, ButtonBarContent.INSTANCE);
    public static final ComposableLambdaImpl textButtonLambda =
            new ComposableLambdaImpl(-87489120, false, ComposeSlotLambda.TEXT_BUTTON);
}
