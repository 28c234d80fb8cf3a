/*
 * Represents the bookmark-removed outcome, shared as INSTANCE with the value TRUE.
 */
package app.search.ui;

public final class RemoveBookmarkSuccess extends BookmarkResult {
    public static final RemoveBookmarkSuccess INSTANCE = new RemoveBookmarkSuccess(Boolean.TRUE);

    public RemoveBookmarkSuccess(Boolean bool) {
        super(bool);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality checks only the type, so instances built with other values still compare equal,
        // as the fixed hash code requires.
        return obj instanceof RemoveBookmarkSuccess;
    }

    @Override
    public final int hashCode() {
        return -2128899232;
    }

    @Override
    public final String toString() {
        return "RemoveBookmarkSuccess";
    }
}
