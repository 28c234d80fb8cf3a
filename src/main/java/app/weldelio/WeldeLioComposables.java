package app.weldelio;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds one ComposableLambdaImpl built once at class initialization from LoginEvent.INSTANCE.
 */
public abstract class WeldeLioComposables {
    public static final ComposableLambdaImpl composable;

    static {
        LoginEvent loginEvent = LoginEvent.INSTANCE;
        composable = new ComposableLambdaImpl(1659809749, false, loginEvent);
    }
}
