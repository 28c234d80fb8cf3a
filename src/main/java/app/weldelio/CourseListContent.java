/*
 * Provides two composable bodies picked by variant. Variant 0 unpacks a pair of a CourseDetail and
 * a list of recommended courses and hands them to CourseListScreen.render, together with the
 * user-id LiveData and the click callbacks held by the CommentViewHolder. Any other variant wraps
 * variant 0 in ThemeUtils.DrawThemedBox and forwards its own pair and screen, so both levels use
 * the same data.
 */
package app.weldelio;

import android.support.v4.media.ThemeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.courselist.CourseListScreen;
import course2.CourseDetail;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CourseListContent implements Function2 {

    // Selects which of the merged composable lambdas this instance runs.
    public final int variant;
    public final Pair pair;
    public final CommentViewHolder screen;

    public CourseListContent(Pair pair2, CommentViewHolder commentViewHolder, int variant) {
        this.variant = variant;
        this.pair = pair2;
        this.screen = commentViewHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Composer $composer = (Composer) obj;
                int $force = ((Number) obj2).intValue();
                if (($force & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
                    // The pair's first element must be a CourseDetail and its second a List; any
                    // other types make these casts throw ClassCastException when the body runs.
                    CourseDetail renderableCourse = (CourseDetail) pair.getFirst();
                    List recommendedCourses = (List) pair.getSecond();
                    // The LiveData and all six callbacks are read from the screen each time this
                    // body runs, not captured when the instance is built.
                    CourseListScreen.render(renderableCourse, recommendedCourses, screen.userIdLiveData, screen.onClickFavIcon, screen.onClickCreateComment, screen.onClickReport, screen.showAll, screen.navigateToDetail, $composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) $composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer2 = (Composer) obj;
                int $force2 = ((Number) obj2).intValue();
                if (($force2 & 3) != 2 || !((ComposerImpl) $composer2).getSkipping()) {
                    // Skipped under the same changed-bits rule; otherwise the inner lambda is
                    // remembered under a fixed key and refreshed with CourseListContent(pair,
                    // screen, 0).
                    ThemeUtils.DrawThemedBox(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-329334893, true, new CourseListContent(pair, screen, 0), $composer2, 54), $composer2, 48);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) $composer2).skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
