/*
 * Provides Compose content for a course price row: variant 0 calls ScreenKt.coursePriceRow with
 * the stored CourseDetail and the holder's onClickMoreInfo callback. Any other variant wraps a new
 * variant-0 instance in AppTheme.
 */
package app.weldelio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.screens.ScreenKt;
import course2.CourseDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
    public ThemedContentLambda(CourseDetail courseDetail, MoreInfoViewHolder moreInfoViewHolder, int i) {
        this.variant = i;
        this.courseDetail = courseDetail;
        this.moreInfoViewHolder = moreInfoViewHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        CourseDetail courseDetail = this.courseDetail;
        MoreInfoViewHolder moreInfoViewHolder = this.moreInfoViewHolder;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only if flags & 3 equals 2 and the composer is skipping; flags 3 give 3
                // and always draw.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // The callback is read from the holder each time the content runs, not when
                    // this lambda is built.
                    CourseCallback onclickMoreInfo = moreInfoViewHolder.onClickMoreInfo;
                    ScreenKt.coursePriceRow(courseDetail, onclickMoreInfo, composer, 0);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    // The wrapper reuses this instance's detail and holder, so both variants show
                    // the same course.
                    theme.ThemeKt.AppTheme(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1222103864, true, new ThemedContentLambda(courseDetail, moreInfoViewHolder, 0), composer2, 54), composer2, 48);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * 0 for the bare row, anything else for the themed wrapper.
     */
    public final int variant;
    public final CourseDetail courseDetail;
    public final MoreInfoViewHolder moreInfoViewHolder;
}
