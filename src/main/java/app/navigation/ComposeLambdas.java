/*
 * Builds four ComposableLambda holders once in the static initializer, each wrapping one lambda
 * from ComposableSlotLambda with its own fixed integer and false, and exposes them as shared
 * constants.
 */
package app.navigation;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposeLambdas {
    public static final ComposableLambda firstLambda;
    public static final ComposableLambda fourthLambda;
    public static final ComposableLambda secondLambda;
    public static final ComposableLambda thirdLambda;

    static {
        ComposableLambda composableLambda = new ComposableLambda(ComposableSlotLambda.slotLambda, 1267935110, false);
        firstLambda = composableLambda;
        secondLambda = new ComposableLambda(ComposableSlotLambda.textButtonLambda, -1129713280, false);
        thirdLambda = new ComposableLambda(ComposableSlotLambda.itemLambda, 1760859905, false);
        fourthLambda = new ComposableLambda(ComposableSlotLambda.buttonLambda, 732925202, false);
    }
}
