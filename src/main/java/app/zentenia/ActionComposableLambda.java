package app.zentenia;

import course.BasicCourseImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * ActionComposableLambda
 *
 * A wrapper that represents specific UI actions (kind = 0 to 3).
 * Depending on the kind, it forwards the invocation to different underlying
 * composables in the app. This acts like a "function selector" that allows
 * ComposableLambda-like behavior without creating multiple classes.
 */
public final class ActionComposableLambda implements Function2 {

    // Identifies which action this lambda represents (0..3)
    public final int kind;

    // Modifier passed into the actual composable
    public final androidx.compose.ui.Modifier state;

    // Course data used by the underlying composable functions
    public final BasicCourseImpl handler;

    // Bit flag representing which content parameters changed
    public final int changedBits;

    /**
     * Kinds 0, 1 and 2 select their own composable. Any other value, including negatives, reaches
     * BookmarkButton.
     */
    public ActionComposableLambda(androidx.compose.ui.Modifier state, BasicCourseImpl handler, int changedBits, int kind) {
        this.kind = kind;
        this.state = state;
        this.handler = handler;
        this.changedBits = changedBits;
    }

    /**
     * Invokes a specific composable action depending on the kind value.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // Both arguments are cast before the switch, so a wrong composer or a null or non-Integer
        // second argument throws for every kind. The second value is otherwise ignored.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();

        // Variant switch instead of using conditions.
        switch (kind) {

            // -------------------------------------------------------------
            // kind = 0 → delegate to CourseClickableCard(...)
            // -------------------------------------------------------------
            case 0:
                // Bit 0 is forced on before a0. For example, changedBits 4 becomes 5. Every branch
                // applies the same adjustment to the stored bits.
                int changed0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);

                // state and handler are passed in the same order to all four callees, and they are
                // never null-checked here.
                ZenteNiaItems.CourseClickableCard(state, handler, composer, changed0);

                return Unit.INSTANCE;

            // -------------------------------------------------------------
            // kind = 1 → delegate to CourseActions(...)
            // -------------------------------------------------------------
            case 1:
                int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);

                ZenteNiaItems.CourseActions(state, handler, composer, changed1);

                return Unit.INSTANCE;

            // -------------------------------------------------------------
            // kind = 2 → delegate to CourseProgressCard(...)
            // -------------------------------------------------------------
            case 2:
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);

                ZenteNiaItems.CourseProgressCard(state, handler, composer, changed2);

                return Unit.INSTANCE;

            // -------------------------------------------------------------
            // Default case: kind = 3 → delegate to BookmarkButton(...)
            // -------------------------------------------------------------
            default:
                // The default branch covers kind 3 and every value outside 0 to 2.
                int changed3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);

                ZenteNiaItems.BookmarkButton(state, handler, composer, changed3);

                return Unit.INSTANCE;
        }
    }
}
