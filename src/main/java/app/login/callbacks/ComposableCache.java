package app.login.callbacks;

/**
 * Built once at class load; each entry wraps one ContentLambda singleton.
 */
public abstract class ComposableCache {
    public static final m0.a_2 cachedButton = new m0.a_2(ContentLambda.BUTTON_CONTENT, -142032540, false);
    public static final m0.a_2 cachedIcon = new m0.a_2(ContentLambda.ICON_CONTENT, 1692001092, false);

}
