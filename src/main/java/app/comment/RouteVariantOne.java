/*
 * Three separate shared instances of a LoadChapterAction subtype that declares no fields of its
 * own, so they differ only by reference.
 */
package app.comment;

public final class RouteVariantOne extends LoadChapterAction {
    public static final RouteVariantOne first = new RouteVariantOne();
    public static final RouteVariantOne second = new RouteVariantOne();
    public static final RouteVariantOne third = new RouteVariantOne();
}
