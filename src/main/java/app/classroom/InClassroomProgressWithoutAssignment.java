/*
 * An AssignmentStatus carrying an iconRes number and the in-progress and assignments-left strings,
 * with ENTRY as the shared instance.
 */
package app.classroom;

import com.belvalia.belvalia.R;

public final class InClassroomProgressWithoutAssignment extends AssignmentStatus {
    public static final InClassroomProgressWithoutAssignment ENTRY =
            new InClassroomProgressWithoutAssignment(
                    2131231082,
                    R.string.classroom_progress_in_progress,
                    R.string.classroom_progress_assignments_left);

    @Override
    public boolean equals(Object other) {

        if (this == other) return true;

        // Equality depends only on the class and hashCode is a constant. Any instance, including
        // one built through the public constructor, equals ENTRY regardless of its resource
        // values.
        if (!(other instanceof InClassroomProgressWithoutAssignment)) return false;

        else return true;
    }

    @Override
    public int hashCode() {
        return 2086252477;
    }

    @Override
    public String toString() {
        return "InClassroomProgressWithoutAssignment";
    }

    public InClassroomProgressWithoutAssignment(
            int iconRes, int descriptionRes, Integer assignmentTypeRes) {
        super(iconRes, descriptionRes, assignmentTypeRes);
    }
}
