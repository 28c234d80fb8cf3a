/*
 * Provides two composable bodies picked by variant. Variant 0 collects the search text from the
 * SearchState, unpacks a pair of a CourseDetail and a list, and calls
 * CourseUiHelpers.ReviewSection with them, the query, the state's click and review callbacks, and
 * a built modifier. Any other variant wraps variant 0 in ThemeUtils.DrawThemedBox and passes its
 * own state and pair down.
 */
package app.weldelio;

import android.support.v4.media.ThemeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import theme.BulletSpanKt;
import app.course.ui.CourseUiHelpers;
import app.ui3.UiHelpers;
import course2.CourseDetail;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchFieldContent implements Function2 {

    // Selects which of the merged composable lambdas this instance runs.
    public final int variant;
    public final SearchState state;
    public final Pair pair;

    public SearchFieldContent(SearchState searchState, Pair pair2, int variant) {
        this.variant = variant;
        this.state = searchState;
        this.pair = pair2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Composer $composer = (Composer) obj;
                int $force = ((Number) obj2).intValue();
                if (($force & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
                    // Passes "" as the initial value for searchText; the returned State is read
                    // further down.
                    State valueState = UiHelpers.collectAsLifecycleStateWith(state.searchText, "", $composer, 48);
                    // The modifier starts from Modifier.Companion and includes the theme colour
                    // read during this run, so it is rebuilt each time the body runs.
                    Modifier modifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c(Modifier.Companion, 1.0f), BulletSpanKt.getColorFromTheme($composer, 2131099692), y0.W.a_3), 0.0f, 32, 1);
                    // The pair's elements must be a CourseDetail and a List, or these casts throw.
                    CourseDetail course = (CourseDetail) pair.getFirst();
                    List list = (List) pair.getSecond();
                    // Reading the State's value inside this body ties the query to recomposition:
                    // new search text reruns the body with the new query.
                    String query = (String) valueState.getValue();
                    ReviewedListener onReview = state.onReview;
                    ReviewedListener onEditReview = state.onEditReview;
                    CourseUiHelpers.ReviewSection(course, list, query, state.onCourseClick, state.onMoreClick, modifier, state.onBackClick, onReview, onEditReview, $composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) $composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer2 = (Composer) obj;
                int $force2 = ((Number) obj2).intValue();
                if (($force2 & 3) != 2 || !((ComposerImpl) $composer2).getSkipping()) {
                    ThemeUtils.DrawThemedBox(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-622178899, true, new SearchFieldContent(state, pair, 0), $composer2, 54), $composer2, 48);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) $composer2).skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
