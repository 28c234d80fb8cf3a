package app.comment;

/**
 * Three separate shared PlayerAction instances created at class load, with no fields declared
 * here, so they differ only by reference.
 */
public final class RouteVariantTwo extends PlayerAction {
    public static final RouteVariantTwo first = new RouteVariantTwo();
    public static final RouteVariantTwo second = new RouteVariantTwo();
    public static final RouteVariantTwo third = new RouteVariantTwo();
}
