/*
 * Provides Compose content from one shared Pair, with four variants built in two pairs. Variant 0
 * passes the pair as a CourseDetail and a List to K8.a_2.o, and variant 1 wraps a new variant-0
 * instance in AppTheme. Variant 2 shows the pair's two Strings through CommonUtils.labeledText,
 * and every variant above 2 wraps a new variant-2 instance in AppTheme.
 */
package app.weldelio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import course2.CourseDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ComposeContentLambda implements Function2 {
    public ComposeContentLambda(kotlin.Pair pairValue, int i) {
        this.variant = i;
        this.pair = pairValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        kotlin.Pair pair = this.pair;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // Draws unless the low two flag bits are 2 and the composer is skipping; flags 2
                // with skipping on jump to the group end, while flags 0 always draw.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // The pair must hold a CourseDetail then a List for variants 0 and 1, or two
                    // Strings for variants 2 and above; a mismatch throws ClassCastException here
                    // when the content runs.
                    CourseDetail courseDetail = (CourseDetail) pair.getFirst();
                    List items = (List) pair.getSecond();
                    K8.a_2.o(courseDetail, items, null, composer, 0);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    theme.ThemeKt.AppTheme(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1948767885, true, new ComposeContentLambda(pair, 0), composer2, 54), composer2, 48);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer3).getSkipping()) {
                    app.common.CommonUtils.labeledText((String) pair.getFirst(), (String) pair.getSecond(), composer3, 0);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer4).getSkipping()) {
                    theme.ThemeKt.AppTheme(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2010362775, true, new ComposeContentLambda(pair, 2), composer4, 54), composer4, 48);
                } else {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Selects the body; values 0 to 2 match explicit cases and all other values act as the themed
     * label wrapper.
     */
    public final int variant;
    public final kotlin.Pair pair;
}
