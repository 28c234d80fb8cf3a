/*
 * An AssignmentStatus carrying an iconRes number and the completed and certificate strings, with
 * ENTRY as the shared instance.
 */
package app.classroom;

import com.belvalia.belvalia.R;

public final class NotAcquired extends AssignmentStatus {
    public static final NotAcquired ENTRY =
            new NotAcquired(
                    2131231081,
                    R.string.classroom_progress_completed,
                    R.string.classroom_progress_certificate);

    @Override
    public boolean equals(Object other) {

        if (this == other) return true;

        // Equality depends only on the class, which matches the constant hashCode. Any instance
        // equals ENTRY whatever resources it holds.
        if (!(other instanceof NotAcquired)) return false;

        else return true;
    }

    @Override
    public int hashCode() {
        return -1761016546;
    }

    @Override
    public String toString() {
        return "NotAcquired";
    }

    public NotAcquired(int iconRes, int descriptionRes, Integer assignmentTypeRes) {
        super(iconRes, descriptionRes, assignmentTypeRes);
    }
}
