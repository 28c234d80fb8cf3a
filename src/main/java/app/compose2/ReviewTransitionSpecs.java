/*
 * Three ComposableLambda constants created once at class load, pairing ICON_ALT and ICON_TEXT from
 * ComposableIconContent and LAMBDA_B from ReviewComposableLambdas with fixed keys. ICON_ALT draws
 * the same painter as ICON_DEFAULT, so SPEC_A renders like ReviewTransitions.ENTER_TRANSITION
 * apart from its key.
 */
package app.compose2;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ReviewTransitionSpecs {
    public static final ComposableLambda SPEC_A;
    public static final ComposableLambda SPEC_B;
    public static final ComposableLambda SPEC_C;

    static {
        ComposableIconContent composableIconContent = ComposableIconContent.ICON_ALT;
        SPEC_A = new ComposableLambda(composableIconContent, -560752899, false);
        ComposableIconContent composableIconContent2 = ComposableIconContent.ICON_TEXT;
        SPEC_B = new ComposableLambda(composableIconContent2, -1797871225, false);
        ReviewComposableLambdas reviewComposableLambdas = ReviewComposableLambdas.LAMBDA_B;
        SPEC_C = new ComposableLambda(reviewComposableLambdas, -235389275, false);
    }
}
