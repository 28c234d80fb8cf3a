package app.weldelio;

/**
 * Holds one m0.a_2 built once at class initialization around IconContent.INSTANCE.
 */
public abstract class WeldeLioComposablesHolder {
    public static final m0.a_2 composableHolder;

    static {
        IconContent iconContent = IconContent.INSTANCE;
        composableHolder = new m0.a_2(iconContent, 1435225594, false);
    }
}
