/*
 * Single ProgressState instance built with an icon id, a title resource and a description
 * resource. equals checks only the type, so any two FinishedState objects are equal, which matches
 * the constant hashCode. toString returns "Finished".
 */
package app.classroom;

import com.belvalia.belvalia.R;

public final class FinishedState extends ProgressState {
    public static final FinishedState finished = new FinishedState(2131231081, R.string.classroom_progress_completed, R.string.classroom_progress_certificate);

    public FinishedState(int icon, int title, Integer descriptionRes) {
        super(icon, title, descriptionRes);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof FinishedState)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        return 766293685;
    }

    public String toString() {
        return "Finished";
    }
}
