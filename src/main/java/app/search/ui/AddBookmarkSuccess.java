/*
 * Represents the bookmark-added outcome, shared as INSTANCE with the value TRUE.
 */
package app.search.ui;

public final class AddBookmarkSuccess extends BookmarkResult {
    public static final AddBookmarkSuccess INSTANCE = new AddBookmarkSuccess(Boolean.TRUE);

    public AddBookmarkSuccess(Boolean bool) {
        super(bool);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on the type, so two instances built with different values still
        // compare equal, which matches the constant hash code.
        return obj instanceof AddBookmarkSuccess;
    }

    @Override
    public final int hashCode() {
        return 1736462293;
    }

    @Override
    public final String toString() {
        return "AddBookmarkSuccess";
    }
}
