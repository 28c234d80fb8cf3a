/*
 * Defines the not-started progress state, exposed as the shared notStarted instance.
 */
package app.classroom;

import com.belvalia.belvalia.R;

// Singleton states
public final class NotStartedState extends ProgressState {
    public static final NotStartedState notStarted = new NotStartedState(2131231084, R.string.classroom_progress_not_started, null);

    /**
     * Any two NotStartedState objects compare equal, even ones constructed separately, which
     * agrees with the constant hashCode.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotStartedState)) return false;
        return true;
    }

    public final int hashCode() {
        return 1981176753;
    }

    public final String toString() {
        return "NotStarted";
    }

    public NotStartedState(int i, int i2, Integer num) {
        super(i, i2, num);
    }
}
