/*
 * Two ComposableLambda singletons built in the static block: ENTER_TRANSITION around
 * ComposableIconContent.ICON_DEFAULT and EXIT_TRANSITION around ReviewComposableLambdas.LAMBDA_A,
 * each keyed by a fixed int.
 */
package app.compose2;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ReviewTransitions {
    public static final ComposableLambda ENTER_TRANSITION;
    public static final ComposableLambda EXIT_TRANSITION;

    static {
        ComposableIconContent composableIconContent = ComposableIconContent.ICON_DEFAULT;
        ENTER_TRANSITION = new ComposableLambda(composableIconContent, 2094618699, false);
        ReviewComposableLambdas reviewComposableLambdas = ReviewComposableLambdas.LAMBDA_A;
        EXIT_TRANSITION = new ComposableLambda(reviewComposableLambdas, -376283781, false);
    }
}
