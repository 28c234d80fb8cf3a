/*
 * Holds four distinct shared instances of this SingletonBase subclass; the class adds no fields,
 * so as far as it goes they differ only by identity.
 */
package app.compose2;

public final class ReviewSingletons extends SingletonBase {
    public static final ReviewSingletons FIRST = new ReviewSingletons();
    public static final ReviewSingletons SECOND = new ReviewSingletons();
    public static final ReviewSingletons THIRD = new ReviewSingletons();
    public static final ReviewSingletons FOURTH = new ReviewSingletons();
}
