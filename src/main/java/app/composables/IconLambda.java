/*
 * Draws one of three small icons as a Compose content lambda that can be skipped when nothing
 * changed. kind picks the icon, and the active flag picks its image, its tint or both. Each tint
 * lookup uses its own group key per active state, so the two states stay apart in composition.
 */
package app.composables;

import app.ui.screens2.ImageComposable;
import theme.BulletSpanKt;
import kotlin.Unit;
import render.ViewStateRenderer;
import util.StringBuilderUtils;

public final class IconLambda implements kotlin.jvm.functions.Function2 {
    // Selects which icon this lambda draws.
    public final int kind;
    /**
     * Chooses between paired resources and tints. It is final, so showing the other state needs a
     * new lambda.
     */
    public final boolean active;

    public IconLambda(boolean active, int kind) {
        this.kind = kind;
        this.active = active;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Only the two low bits of the mask matter for skipping; a value of 2 means no parameter
        // changed.
        int intValue = ((Number) obj2).intValue() & 3;
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        boolean z = this.active;
        // Nothing changed and the composer can skip this group.
        if (intValue == 2) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return unit;
            }
        }
        switch (i) {
            case 0: {
                // Both the painter resource and the tint below switch with active, so the image
                // and its color change together.
                D0.b_2 painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(z ? 2131231071 : 2131231070, composer, 0);
                long color;
                if (z) {
                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    color = StringBuilderUtils.colorInGroup(impl, 928342854, 2131100548, impl, false);
                } else {
                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    color = StringBuilderUtils.colorInGroup(impl, 928420447, 2131100632, impl, false);
                }
                ImageComposable.drawImage(painter, null, null, color, composer, 48, 4);
                return unit;
            }
            case 1: {
                // Kind 1 draws the same vector icon in both states; only the tint depends on
                // active.
                E0.f_2 icon = ViewStateRenderer.defaultIcon();
                long color;
                if (z) {
                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    color = StringBuilderUtils.colorInGroup(impl, -1488781042, 2131100618, impl, false);
                } else {
                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                    color = StringBuilderUtils.colorInGroup(impl, -1488687701, 2131100619, impl, false);
                }
                // The vector icon goes through drawVectorImage, while the painter icons of kind 0
                // and the default branch use drawImage.
                ImageComposable.drawVectorImage(icon, null, null, color, composer, 48, 4);
                return unit;
            }
            default:
                // The default branch swaps only the painter, taking one theme color whatever
                // active is. It serves every kind other than 0 and 1.
                ImageComposable.drawImage(androidx.compose.ui.res.PainterResources_androidKt.painterResource(z ? 2131231125 : 2131231124, composer, 0), null, null, BulletSpanKt.getColorFromTheme(composer, 2131100632), composer, 48, 4);
                return unit;
        }
    }
}
