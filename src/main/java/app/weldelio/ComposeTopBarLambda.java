/*
 * Provides Compose content showing a creator card: variant 0 calls PriceMapUtils.creatorCard with
 * the stored Creator, and any other variant wraps a new variant-0 instance in AppTheme, so both
 * paths share the same Creator.
 */
package app.weldelio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import course2.Creator;
import creator.PriceMapUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeTopBarLambda implements Function2 {
    public ComposeTopBarLambda(Creator creator, int i) {
        this.variant = i;
        this.creator = creator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Creator creator = this.creator;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // Composes the card unless flags & 3 equals 2 while the composer is skipping;
                // flags 10 give 2 and can skip, while flags 9 give 1 and draw.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    PriceMapUtils.creatorCard(creator, composer, 0);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    // Variant 0 is the one that gets themed, so the card content is defined in one
                    // place.
                    theme.ThemeKt.AppTheme(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1406828994, true, new ComposeTopBarLambda(creator, 0), composer2, 54), composer2, 48);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public final int variant;
    public final Creator creator;
}
