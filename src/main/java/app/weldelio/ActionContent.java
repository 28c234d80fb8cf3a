/*
 * Provides two composable bodies picked by variant: variant 0 draws CoreUtils.AnimatedErrorView
 * for the stored callback, and any other variant draws ThemeUtils.DrawThemedBox with variant 0 as
 * its remembered content. The outer body builds the inner one from its own callback, so both
 * levels always render the same callback.
 */
package app.weldelio;

import android.support.v4.media.ThemeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import billing.CoreUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2 {

    // Selects which of the merged composable lambdas this instance runs.
    public final int variant;
    public final CourseCallback callback;

    public ActionContent(CourseCallback courseCallback, int variant) {
        this.variant = variant;
        this.callback = courseCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Composer $composer = (Composer) obj;
                int $force = ((Number) obj2).intValue();
                // Skip rule: when the low two bits of the changed mask are 2 and the composer is
                // skipping, nothing is redrawn and skipToGroupEnd keeps the earlier output; mask 2
                // while skipping skips, and mask 0 always draws.
                if (($force & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
                    CoreUtils.AnimatedErrorView(callback, $composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) $composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer2 = (Composer) obj;
                int $force2 = ((Number) obj2).intValue();
                if (($force2 & 3) != 2 || !((ComposerImpl) $composer2).getSkipping()) {
                    // A fixed key keeps one remembered lambda across recompositions, and each run
                    // refreshes it with a new ActionContent(callback, 0).
                    ThemeUtils.DrawThemedBox(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1830546690, true, new ActionContent(callback, 0), $composer2, 54), $composer2, 48);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) $composer2).skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
