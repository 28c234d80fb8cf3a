/*
 * Provides two composable bodies picked by variant: variant 0 passes the stored CourseDetail to
 * SupportUtils.ShowRequirementsContent, and any other variant draws ThemeUtils.DrawThemedBox whose
 * content is variant 0 for the same course. When the outer variant is used, the requirements are
 * therefore always drawn inside the themed box.
 */
package app.weldelio;

import android.support.v4.media.ThemeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.support.SupportUtils;
import course2.CourseDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CourseContent implements Function2 {

    // Selects which of the merged composable lambdas this instance runs.
    public final int variant;
    public final CourseDetail course;

    public CourseContent(CourseDetail courseDetail, int variant) {
        this.variant = variant;
        this.course = courseDetail;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Composer $composer = (Composer) obj;
                int $force = ((Number) obj2).intValue();
                // Runs the body unless the changed bits equal 2 and the composer is skipping, in
                // which case skipToGroupEnd keeps the previous requirements output.
                if (($force & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
                    SupportUtils.ShowRequirementsContent(course, $composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) $composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer2 = (Composer) obj;
                int $force2 = ((Number) obj2).intValue();
                if (($force2 & 3) != 2 || !((ComposerImpl) $composer2).getSkipping()) {
                    // The inner lambda is remembered under a fixed key, and each recomposition
                    // updates it with a new CourseContent(course, 0).
                    ThemeUtils.DrawThemedBox(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-655840519, true, new CourseContent(course, 0), $composer2, 54), $composer2, 48);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) $composer2).skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
