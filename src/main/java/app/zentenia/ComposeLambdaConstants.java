package app.zentenia;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * ComposeLambdaConstants
 *
 * This class holds precompiled Compose lambda instances.
 * These are created once and reused instead of being re-created
 * during recomposition.
 */
public abstract class ComposeLambdaConstants {

    // LambdaA – wraps ItemContentLambda.ITEM_CONTENT
    public static final a_2 LambdaA;

    // LambdaB – wraps ScreenContentLambda.CONTENT (icon)
    public static final a_2 LambdaB;

    // LambdaC – wraps ItemContentLambda.TEXT_BUTTON_FIRST
    public static final a_2 LambdaC;

    // LambdaD – wraps ItemContentLambda.TEXT_BUTTON_SECOND
    public static final a_2 LambdaD;

    // LambdaE – wraps ScreenContentLambda.PREVIEW (text)
    public static final a_2 LambdaE;

    static {
        // Each wrapper takes the lambda instance, its group key and `false`.

        LambdaA = new a_2(
                ItemContentLambda.ITEM_CONTENT,
                1221323338,
                false
        );

        // LambdaB and LambdaE wrap two instances of the same class that differ only in kind. Each
        // of the five wrappers gets its own key, and no two keys here are equal.
        LambdaB = new a_2(
                ScreenContentLambda.CONTENT,
                -2100519171,
                false
        );

        LambdaC = new a_2(
                ItemContentLambda.TEXT_BUTTON_FIRST,
                -509302275,
                false
        );

        LambdaD = new a_2(
                ItemContentLambda.TEXT_BUTTON_SECOND,
                -439654401,
                false
        );

        // The static initializer of ScreenContentLambda runs before PREVIEW is read, so the
        // wrapped value is never null here.
        LambdaE = new a_2(
                ScreenContentLambda.PREVIEW,
                474427268,
                false
        );
    }
}
