/*
 * Provides two composable bodies picked by variant: variant 0 passes the SectionViewHolder's
 * onClickSection to SectionComposables.SectionList, and any other variant wraps variant 0 in
 * ThemeUtils.DrawThemedBox. The callback is read from the holder each time variant 0 runs, so the
 * list uses the holder's current onClickSection.
 */
package app.weldelio;

import android.support.v4.media.ThemeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.sections.SectionComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WeldeLioContent implements Function2 {

    // Selects which of the merged composable lambdas this instance runs.
    public final int variant;
    public final SectionViewHolder state;

    public WeldeLioContent(SectionViewHolder sectionViewHolder, int variant) {
        this.variant = variant;
        this.state = sectionViewHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Composer $composer = (Composer) obj;
                int $force = ((Number) obj2).intValue();
                // Skipped when the changed bits equal 2 and the composer is skipping; any other
                // mask redraws the section list.
                if (($force & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
                    SectionComposables.SectionList(state.onClickSection, $composer, 0, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) $composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer2 = (Composer) obj;
                int $force2 = ((Number) obj2).intValue();
                if (($force2 & 3) != 2 || !((ComposerImpl) $composer2).getSkipping()) {
                    // Remembered under a fixed key; each run refreshes it with a new
                    // WeldeLioContent(state, 0).
                    ThemeUtils.DrawThemedBox(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-390671819, true, new WeldeLioContent(state, 0), $composer2, 54), $composer2, 48);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) $composer2).skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
