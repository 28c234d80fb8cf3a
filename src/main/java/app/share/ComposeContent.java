/*
 * Two composable bodies chosen by kind and shared through singletons. Kind 0 passes a Modifier,
 * built from a color resource, to another composable. Kind 1 renders
 * ComposeSingletons.backgroundLambda inside AppTheme.
 */
package app.share;

import kotlin.Unit;

import y0.W;

public final class ComposeContent implements kotlin.jvm.functions.Function2 {
    public static final ComposeContent themedBackground = new ComposeContent(1);
    /**
     * backgroundLambda is read only when kind 1 runs, not when this class loads, so these
     * singletons and ComposeSingletons can initialize in either order.
     */
    public static final ComposeContent background = new ComposeContent(0);
    public final int kind;

    public ComposeContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Skips to the group end when nothing changed and the composer may skip.
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Any other value of the two low bits, or a composer that is not skipping, runs
                // the body.
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    e4.r_2.p(androidx.compose.foundation.a_2.b(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100592, composer, 0), W.a_3), composer, 0);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
                    // 48 is 3 shifted left by 4, which in Compose's changed mask marks the second
                    // argument, the singleton lambda, as static.
                    theme.ThemeKt.AppTheme(false, ComposeSingletons.backgroundLambda, composer2, 48);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
