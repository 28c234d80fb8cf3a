/*
 * Describes one navigation step to the reviews destination, carrying a course id plus two flags
 * that are always true. The id is the only varying state, so equality, hashing and the text form
 * all depend on it alone.
 */
package app.navigation;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.belvalia.belvalia.R;

import format.StringBuilderUtils;

public final class ActionToReviews implements NavDirections {
    public final String courseId;

    public ActionToReviews(String courseId) {
        this.courseId = courseId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Both boolean arguments are fixed at true, whatever the course id.
        bundle.putString("courseId", this.courseId);
        bundle.putBoolean("goToWritingPage", true);
        bundle.putBoolean("isBought", true);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_reviews;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToReviews)) {
            return false;
        }
        ActionToReviews actionToReviews = (ActionToReviews) obj;
        // A null courseId throws here, since equals is called on it directly.
        return this.courseId.equals(actionToReviews.courseId);
    }

    @Override
    public final int hashCode() {
        // 1231 is the hash of the constant true flags
        return (this.courseId.hashCode() * 31 + 1231) * 31 + 1231;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionToReviews(courseId=");
        return StringBuilderUtils.appendAll(sb, this.courseId, ", goToWritingPage=true, isBought=true)");
    }
}
