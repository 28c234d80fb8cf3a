/*
 * Holds two shared ComposableLambda constants built once in the static initializer. STYLE_A wraps
 * ComposableIconContent.ICON_PLAIN and STYLE_B wraps ReviewComposableLambdas.LAMBDA_C, each with
 * its own fixed key and false as the third argument.
 */
package app.compose2;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ReviewStyleSpecs {
    public static final ComposableLambda STYLE_A;
    public static final ComposableLambda STYLE_B;

    static {
        ComposableIconContent composableIconContent = ComposableIconContent.ICON_PLAIN;
        STYLE_A = new ComposableLambda(composableIconContent, 50715064, false);
        ReviewComposableLambdas reviewComposableLambdas = ReviewComposableLambdas.LAMBDA_C;
        STYLE_B = new ComposableLambda(reviewComposableLambdas, 537093768, false);
    }
}
