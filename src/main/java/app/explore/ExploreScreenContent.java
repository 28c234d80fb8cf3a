/*
 * Composable content for ExploreFragment, with two modes chosen by the int code. The default code
 * wraps a code-0 instance in AppTheme. Code 0 reads the fragment's ExploreViewModel, remembers one
 * MultiActionLambda bound to the fragment and passes both to SupportUtils.ScreenContent. Both
 * modes return Unit and skip their work when the composer reports that nothing changed.
 */
package app.explore;

import com.belvalia.belvalia.ui.explore.ExploreFragment;
import announcement.MultiActionLambda;
import app.support.SupportUtils;

public final class ExploreScreenContent implements kotlin.jvm.functions.Function2 {
    public final int switching_field;
    public final ExploreFragment this_field;

    public ExploreScreenContent(ExploreFragment obj, int i10) {
        this.switching_field = i10;
        this.this_field = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.ComposerImpl composerImpl;
                // When the low two bits of the change flags equal 2 (no input changed) and the
                // composer allows skipping, the earlier output is kept and nothing below runs.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ExploreFragment exploreFragment = this.this_field;
                    ExploreViewModel exploreViewModel = (ExploreViewModel) exploreFragment.viewModel.getValue();
                    androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer;
                    // startReplaceGroup and endReplaceGroup must stay paired around the remember
                    // step, or the composer's group structure breaks.
                    composerImpl2.startReplaceGroup(472648263);
                    // The callback is rebuilt only when the fragment instance changed or nothing
                    // is stored yet, so recompositions reuse one MultiActionLambda.
                    boolean changed = composerImpl2.changed(exploreFragment);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new MultiActionLambda(16, exploreFragment);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) rememberedValue;
                    composerImpl2.endReplaceGroup();
                    SupportUtils.ScreenContent(exploreViewModel, function1, composerImpl2, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.ComposerImpl composerImpl3;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    // The inner lambda uses code 0, so the theme and the screen body are separate
                    // composables. true marks the remembered content lambda as tracked, and 54 and
                    // 48 are the change flags passed down.
                    theme.ThemeKt.AppTheme(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1156471305, true, new ExploreScreenContent(this.this_field, 0), composer2, 54), composer2, 48);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
