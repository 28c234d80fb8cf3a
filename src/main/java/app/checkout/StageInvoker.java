/*
 * Replays one of ten composables that each take a modifier, a Composer and a flag word. invoke
 * casts its first argument to Composer, ignores the second, sets bit 1 of the stored flags through
 * updateChangedFlags, and calls the target that switching_field selects. Sharing one class means
 * each call site stores only the modifier, the flags and an index.
 */
package app.checkout;

import app.compose.util.ComposeUtilsKt;
import app.compose.util2.DbUtil;
import app.notes.ui.NoteUiUtils;
import app.search.ui.SearchComponentsKt;
import app.ui.screens.ScreenKt;
import app.util.compose.AppHelpers;
import course.CourseContentKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class StageInvoker implements Function2 {
    /**
     * Flag word kept for the replay; each case ORs in 1 before the update, so a stored 6 is passed
     * as updateChangedFlags(7).
     */
    public final int $$changed;
    /**
     * Values 0 to 8 name fixed targets; any other value, including negatives, reaches
     * shimmerPlaceholder through default.
     */
    public final int switching_field;
    /**
     * Passed unchanged as the first argument of whichever target runs.
     */
    public final Modifier session;

    public StageInvoker(Modifier session, int changed, int switchingField) {
        this.switching_field = switchingField;
        this.session = session;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Targets here take (modifier, composer, flags), unlike ActionInvoker's targets,
                // which take flags first; a target with another parameter order needs its own call
                // shape.
                CourseContentKt.courseLoading(this.session, composer, $changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int $changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                NoteUiUtils.EmptyStateView(this.session, composer2, $changed2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int $changed3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DbUtil.showDbError(this.session, composer3, $changed3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int $changed4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ComposeUtilsKt.Placeholder(this.session, composer4, $changed4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int $changed5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ScreenKt.versionLabel(this.session, composer5, $changed5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int $changed6 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SearchComponentsKt.Separator(this.session, composer6, $changed6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                int $changed7 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SearchComponentsKt.LoadingCard(this.session, composer7, $changed7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int $changed8 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SearchComponentsKt.ThinDivider(this.session, composer8, $changed8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                int $changed9 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AppHelpers.emptyBox(this.session, composer9, $changed9);
                return Unit.INSTANCE;
            // Default catches every index outside 0 to 8. A new target needs its own case above
            // this one, or its index would draw shimmerPlaceholder with no error.
            default:
                Composer composer10 = (Composer) obj;
                int $changed10 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AppHelpers.shimmerPlaceholder(this.session, composer10, $changed10);
                return Unit.INSTANCE;
        }
    }
}
