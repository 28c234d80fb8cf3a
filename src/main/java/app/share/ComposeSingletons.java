/*
 * Wraps the two ComposeContent singletons as ComposableLambdaImpl instances with fixed integer
 * keys. The themed lambda's body renders the plain one inside AppTheme.
 */
package app.share;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeSingletons {
    public static final ComposableLambdaImpl backgroundLambda;
    public static final ComposableLambdaImpl themedBackgroundLambda;

    static {
        ComposeContent backgroundContent = ComposeContent.background;
        backgroundLambda = new ComposableLambdaImpl(-1136681011, false, backgroundContent);
        ComposeContent composeableLambda = ComposeContent.themedBackground;
        themedBackgroundLambda = new ComposableLambdaImpl(1023890925, false, composeableLambda);
    }
}
