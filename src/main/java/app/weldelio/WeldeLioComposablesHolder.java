package app.weldelio;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds one ComposableLambdaImpl built once at class initialization around IconContent.INSTANCE.
 */
public abstract class WeldeLioComposablesHolder {
    public static final ComposableLambdaImpl composableHolder;

    static {
        IconContent iconContent = IconContent.INSTANCE;
        composableHolder = new ComposableLambdaImpl(1435225594, false, iconContent);
    }
}
