/*
 * Holds a kind and one int and uses them either to replay a no-argument composable or, for kind 2,
 * to log a course event. In the composable kinds the int is the changed mask, whose low bit is set
 * before it is passed on, and the second argument is only unboxed. Kind 2 reads its arguments as a
 * tracker and a course instead, so the class serves two unrelated call shapes depending on kind.
 */
package app.composables;

import app.analytics2.AnalyticsTracker;
import app.common.CommonUtils;
import app.compose.util2.AppHelpers;
import course2.CourseSummary;
import images.ImageContainer;
import kotlin.Unit;

public final class ScreenLambda2 implements kotlin.jvm.functions.Function2 {
    // Selects which composable this lambda invokes.
    public final int kind;
    /**
     * The changed mask for composable kinds, but a plain number in kind 2, where it is sent
     * incremented.
     */
    public final int changed;

    public ScreenLambda2(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                CommonUtils.showLoadingState(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                CommonUtils.showEmptyState(composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                // Kind 2 is not a composable replay: obj must be the tracker and obj2 the course,
                // or the casts fail.
                AnalyticsTracker logFFsClickEvent = (AnalyticsTracker) obj;
                CourseSummary course = (CourseSummary) obj2;
                // Passes the stored int plus one along with two fixed labels; a stored 0 is sent
                // as 1, and a stored 4 as 5.
                logFFsClickEvent.logCourseLocationEvent(course, "homepage", "exampleCustom", this.changed + 1);
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                android.support.v4.media.a_2.n(composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                AppHelpers.showLoadingIndicator(composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kind 5 and any value above 5 render through ImageContainer.
            default:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                ImageContainer.render(composer5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
