/*
 * Exposes one shared DefaultState through INSTANCE.
 */
package app.navigation;

public final class DefaultState extends CommentDetailViewModel {

    public static final DefaultState INSTANCE = new DefaultState();
}
