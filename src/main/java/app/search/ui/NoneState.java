/*
 * Represents the no-result bookmark state, shared as INSTANCE with a null value and printed as
 * "None".
 */
package app.search.ui;

public final class NoneState extends BookmarkResult {
    public static final NoneState INSTANCE = new NoneState(null);

    public NoneState(Boolean bool) {
        super(bool);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any NoneState equals any other, consistent with the constant hash code.
        return obj instanceof NoneState;
    }

    @Override
    public final int hashCode() {
        return -1124118591;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
