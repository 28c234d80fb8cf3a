/*
 * Holds two shared composable lambdas that wrap the IconContent and ItemPlaceholder singletons
 * under fixed keys, created untracked.
 */
package announcement;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ContentLambdas {
    public static final ComposableLambdaImpl iconContent = new ComposableLambdaImpl(-2073367078, false, IconContent.INSTANCE);
    public static final ComposableLambdaImpl extraContent = new ComposableLambdaImpl(1095564492, false, ItemPlaceholder.INSTANCE);
}
