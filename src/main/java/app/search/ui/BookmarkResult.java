/*
 * Common base of the bookmark outcomes, each carrying a nullable Boolean value.
 */
package app.search.ui;

public abstract class BookmarkResult {
    public final Boolean value;

    public BookmarkResult(Boolean bool) {
        this.value = bool;
    }
}
