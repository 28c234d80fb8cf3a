/*
 * Stateless composable body, shared as the single INSTANCE, that draws the ic_empty_explore
 * drawable. ComposableSingletons wraps it as lambda_text_1.
 */
package app.explore;

import com.belvalia.belvalia.R;

public final class IconContentLambda implements kotlin.jvm.functions.Function2 {
    public static final IconContentLambda INSTANCE = new IconContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        androidx.compose.runtime.ComposerImpl composerImpl;
        // Skips all drawing when the change flags show no input changed and the composer allows
        // skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The drawable is loaded as a painter on each run that is not skipped, and passed on
            // with null as the second argument.
            U.t1_2.a(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_empty_explore, composer, 0), null, null, 0L, composer, 48, 12);
        }
        return kotlin.Unit.INSTANCE;
    }
}
