package app.weldelio;

/**
 * Holds one m0.a_2 built once at class initialization from LoginEvent.INSTANCE.
 */
public abstract class WeldeLioComposables {
    public static final m0.a_2 composable;

    static {
        LoginEvent loginEvent = LoginEvent.INSTANCE;
        composable = new m0.a_2(loginEvent, 1659809749, false);
    }
}
