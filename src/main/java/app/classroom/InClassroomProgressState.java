/*
 * Single ProgressState instance with an icon id, a title resource and no description, since null
 * is passed. Equality depends only on the type, so all InClassroomProgressState objects are equal
 * and share one constant hash code. toString returns "InClassroomProgress".
 */
package app.classroom;

import com.belvalia.belvalia.R;

public final class InClassroomProgressState extends ProgressState {
    public static final InClassroomProgressState inClassroomProgress = new InClassroomProgressState(2131231082, R.string.classroom_progress_in_progress, null);

    public InClassroomProgressState(int icon, int title, Integer description) {
        super(icon, title, description);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof InClassroomProgressState)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        return 559211736;
    }

    public String toString() {
        return "InClassroomProgress";
    }
}
