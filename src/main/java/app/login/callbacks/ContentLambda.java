/*
 * Supplies the bodies of the two cached composable lambdas. The constants ICON_CONTENT and
 * BUTTON_CONTENT share this one Function2 class, and kind picks the body at each call. Compose
 * passes the Composer as p1 and the changed flags as p2. If the flags say nothing changed and the
 * composer is skipping, both bodies skip their group. Otherwise kind 0 draws through e4.r_2.p, and
 * kind 1 renders ComposableCache.cachedIcon inside AppTheme.
 */
package app.login.callbacks;

import y0.W;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public static final ContentLambda ICON_CONTENT = new ContentLambda(0);
    public static final ContentLambda BUTTON_CONTENT = new ContentLambda(1);

    public ContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                androidx.compose.runtime.ComposerImpl composerImpl;
                // Skip the group when nothing changed and skipping is allowed
                if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // 2131100592 is passed to colorResource as a color resource id, and the colour
                    // it resolves to goes into the modifier together with W.a_3.
                    e4.r_2.p(androidx.compose.foundation.a_2.b(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100592, composer, 0), W.a_3), composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) p1;
                androidx.compose.runtime.ComposerImpl composerImpl2;
                // Only the low two flag bits are tested. With p2 = 2 the test gives 2 & 3 = 2, so
                // the group is skipped while skipping is allowed. With p2 = 3 it gives 3, so the
                // body runs.
                if ((((Number) p2).intValue() & 3) == 2 && (composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    // The lambda is resolved at call time from ComposableCache, so BUTTON_CONTENT
                    // depends on cachedIcon already being set.
                    theme.ThemeKt.AppTheme(false, ComposableCache.cachedIcon, composer2, 48);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
