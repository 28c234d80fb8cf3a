package app.zentenia;

import android.os.Bundle;
import androidx.navigation.NavDirections;
import com.belvalia.belvalia.R;

/**
 * ActionToReviews
 *
 * Represents a navigation action for moving to a review screen.
 * Contains parameters used to open the correct screen, such as
 * the course being reviewed or whether the user has purchased it.
 */
public final class ActionToReviews implements NavDirections {

    // Unique ID of the course whose reviews will be shown
    public final String courseId;

    public ActionToReviews(String courseId) {
        this.courseId = courseId;
    }

    /**
     * Returns the action identifier used by the navigation system.
     */
    @Override
    public final int getActionId() {
        // Every instance returns the same action id, whatever its courseId.
        return R.id.action_to_reviews;
    }

    /**
     * Returns the bundle of arguments passed to the destination screen.
     * These values determine UI behavior (e.g., open writing page, show purchase status).
     */
    @Override
    public final Bundle getArguments() {
        // Both flags are always true, so only courseId varies between bundles.
        Bundle bundle = new Bundle();

        // Sends the course ID to the destination
        bundle.putString("courseId", this.courseId);

        // Whether to immediately open the review-writing page
        bundle.putBoolean("goToWritingPage", true);

        // Whether the user has already purchased this course
        bundle.putBoolean("isBought", true);

        return bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionToReviews)) {
            return false;
        }
        // Equality uses only courseId because the two flags never vary. A null courseId makes
        // equals and hashCode throw NullPointerException.
        return this.courseId.equals(((ActionToReviews) other).courseId);
    }

    @Override
    public final int hashCode() {
        // 1231 is Boolean.hashCode(true), folded in once for each fixed flag. For example, a
        // courseId hash of 0 gives (0 * 31 + 1231) * 31 + 1231 = 39392.
        return (this.courseId.hashCode() * 31 + 1231) * 31 + 1231;
    }

    @Override
    public final String toString() {
        return "ActionToReviews(courseId=" + this.courseId + ", goToWritingPage=true, isBought=true)";
    }
}
