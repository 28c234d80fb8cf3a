/*
 * Holds one shared composable lambda, built once when the class loads, wrapping
 * DefaultSpecLambda.INSTANCE.
 */
package ui.compose;

import composition.ComposableLambdaImpl;

public abstract class DefaultSpecs {
    public static final ComposableLambdaImpl defaultSpec;

    static {
        defaultSpec = new ComposableLambdaImpl(DefaultSpecLambda.INSTANCE, -1578637197, false);
    }
}
