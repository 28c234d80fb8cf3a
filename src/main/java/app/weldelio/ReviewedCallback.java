/*
 * Function0 that, when invoked, reads course.isReviewed() at that moment and passes the Boolean to
 * the stored ReviewedListener. All three variant branches do the same, so variant has no effect on
 * behavior.
 */
package app.weldelio;

import course2.CourseDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReviewedCallback implements Function0 {

    // Selects which of the merged lambdas this instance runs.
    public final int variant;
    public final ReviewedListener callback;
    public final CourseDetail course;

    public ReviewedCallback(ReviewedListener reviewedListener, CourseDetail courseDetail, int variant) {
        this.variant = variant;
        this.callback = reviewedListener;
        this.course = courseDetail;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // The value is fetched on every call rather than at construction, so each call
                // reports the course's reviewed state at the time of that call.
                Boolean reviewed = course.isReviewed();
                callback.invoke(reviewed);
                return Unit.INSTANCE;
            case 1:
                Boolean reviewed2 = course.isReviewed();
                callback.invoke(reviewed2);
                return Unit.INSTANCE;
            default:
                Boolean reviewed3 = course.isReviewed();
                callback.invoke(reviewed3);
                return Unit.INSTANCE;
        }
    }
}
