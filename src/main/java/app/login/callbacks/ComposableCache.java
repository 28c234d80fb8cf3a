/*
 * Holds two composable lambdas built once at class load. The button lambda renders cachedIcon
 * inside AppTheme only when invoked, so the field order here is not a problem.
 */
package app.login.callbacks;

public abstract class ComposableCache {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl cachedButton = new androidx.compose.runtime.internal.ComposableLambdaImpl(-142032540, false, ContentLambda.BUTTON_CONTENT);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl cachedIcon = new androidx.compose.runtime.internal.ComposableLambdaImpl(1692001092, false, ContentLambda.ICON_CONTENT);

}
