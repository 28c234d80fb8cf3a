/*
 * Draws the review screen's top bar: it resolves a string resource for the title and passes two
 * remembered composable lambdas to CommentTopBar. One lambda is built from onBack, and the other
 * from onNavigate together with the enabled and loading flags.
 */
package app.compose2;

import announcement.ScreenContent;

import app.comment.AppBarLambda;

import widgets.CommentItemRenderer;

public final class ReviewScaffold implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onBack;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final kotlin.jvm.functions.Function0 onNavigate;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        androidx.compose.runtime.ComposerImpl composerImpl;
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The title is read again from resources on every run, so it follows locale or
            // configuration changes.
            String strStringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(2132018518, composer, 0);
            // Both slot lambdas are remembered under fixed keys, so the top bar gets stable lambda
            // objects even though new ScreenContent and AppBarLambda instances are made on each
            // run.
            CommentItemRenderer.CommentTopBar(strStringResource, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1044751791, true, new ScreenContent(this.onBack, 25), composer, 54), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1192065944, true, new AppBarLambda(this.onNavigate, this.isEnabled, this.isLoading), composer, 54), 0L, 0.0f, 0L, composer, 3456, 114);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The second function is onNavigate, and the two booleans come in the order isEnabled, then
     * isLoading.
     */
    public ReviewScaffold(kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, boolean z, boolean z2) {
        this.onBack = function0;
        this.onNavigate = function02;
        this.isEnabled = z;
        this.isLoading = z2;
    }
}
