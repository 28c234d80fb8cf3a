/*
 * Provides Compose content for a view holder from a Pair of course detail and list. Variant 0
 * passes the holder's viewModel, the pair's CourseDetail and the list after k5.b_2.w to Zc.H_2.f.
 * Any other variant wraps a new variant-0 instance, built from the same holder and pair, in
 * AppTheme.
 */
package app.weldelio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import course2.CourseDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class PopupLambda implements Function2 {
    public PopupLambda(ViewModelComposeViewHolder viewModelComposeViewHolder, kotlin.Pair pairValue, int i) {
        this.variant = i;
        this.viewHolder = viewModelComposeViewHolder;
        this.pair = pairValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        ViewModelComposeViewHolder viewModelComposeViewHolder = this.viewHolder;
        kotlin.Pair pair = this.pair;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // Draws unless flags & 3 equals 2 and the composer is skipping; flags 14 give 2
                // and may skip, while flags 13 give 1 and draw.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProgressLabelLambda progressLabelLambda = viewModelComposeViewHolder.viewModel;
                    // The pair's first element must be a CourseDetail and its second a List, or
                    // these casts throw ClassCastException.
                    CourseDetail courseDetail = (CourseDetail) pair.getFirst();
                    List items = (List) pair.getSecond();
                    Zc.H_2.f(progressLabelLambda, courseDetail, k5.b_2.w(items), composer, 0);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    theme.ThemeKt.AppTheme(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-377050213, true, new PopupLambda(viewModelComposeViewHolder, pair, 0), composer2, 54), composer2, 48);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * 0 for the plain content, any other value for the themed wrapper.
     */
    public final int variant;
    public final ViewModelComposeViewHolder viewHolder;
    public final kotlin.Pair pair;
}
