/*
 * Composable content that renders a titled layout through CommentItemRenderer.render. It wraps the
 * content supplier in a ScreenContent and the enabled flag, loading flag and navigate callback in
 * an AppBarLambda, remembers each as a composable lambda, and passes both with the title. When
 * Compose reports no change and the composer is skipping, the group is skipped.
 */
package app.comment;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import announcement.ScreenContent;
import app.comment.items.CommentItemRenderer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledContentLambda implements Function2 {
    public final String title;
    public final Function0 content;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final Function0 onNavigate;

    public TitledContentLambda(String title, Function0 content, boolean isEnabled,
                               boolean isLoading, Function0 onNavigate) {
        this.title = title;
        this.content = content;
        this.isEnabled = isEnabled;
        this.isLoading = isLoading;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object composeArg, Object changedFlag) {
        Composer composer = (Composer) composeArg;
        int flags = ((Number) changedFlag).intValue();
        if ((flags & 3) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.getSkipping()) {
                impl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }

        // Each remembered lambda is stored under its own fixed key, 1322145004 for the content and
        // -1561402525 for the action. These keys must stay distinct and unchanged, or the wrappers
        // are not found again on recomposition.
        ComposableLambdaImpl contentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(
                1322145004, true, new ScreenContent(content, 24), composer, 54);

        ComposableLambdaImpl actionLambda = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(
                -1561402525, true, new AppBarLambda(isEnabled, isLoading, onNavigate), composer, 54);

        // Only the title and the two remembered lambdas are real values here; the other arguments
        // are null or zero.
        CommentItemRenderer.render(title, null, contentLambda,
                actionLambda, 0L, 0.0f, 0L, composer, 3456, 114);

        return Unit.INSTANCE;
    }
}
