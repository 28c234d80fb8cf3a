/*
 * An AssignmentStatus carrying an iconRes number and the two rate strings, with ENTRY as the
 * shared instance.
 */
package app.classroom;

import com.belvalia.belvalia.R;

public final class NotRated extends AssignmentStatus {
    public static final NotRated ENTRY =
            new NotRated(
                    2131231083,
                    R.string.classroom_progress_rate_title,
                    R.string.classroom_progress_rate);

    @Override
    public boolean equals(Object other) {

        if (this == other) return true;

        // Equality depends only on the class, which matches the constant hashCode. Any instance
        // equals ENTRY whatever resources it holds.
        if (!(other instanceof NotRated)) return false;

        else return true;
    }

    @Override
    public int hashCode() {
        return -1291028812;
    }

    @Override
    public String toString() {
        return "NotRated";
    }

    public NotRated(int iconRes, int descriptionRes, Integer assignmentTypeRes) {
        super(iconRes, descriptionRes, assignmentTypeRes);
    }
}
