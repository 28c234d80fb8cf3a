/*
 * Wraps a fixed set of arguments for one of two CourseUiHelpers composables so they can be run
 * later as a two-argument function. When invoked, the first argument is used as the Composer and
 * key is turned into the flags value. kind picks the target: 0 calls CourseStatusBranch and
 * anything else calls CourseStatusContent, both with the same modifier and anchor. All fields are
 * final, so every call on one instance repeats the same call with the same inputs.
 */
package app.composables;

import app.course.ui.CourseUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnchorAction implements Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final ListRefreshAction anchor;
    public final int key;

    /**
     * The third argument is key and the fourth is kind. invoke sets the low bit of key before
     * updateChangedFlags and never reads b.
     */
    public AnchorAction(androidx.compose.ui.Modifier param1, ListRefreshAction param2, int i, int i2) {
        this.kind = i2;
        this.modifier = param1;
        this.anchor = param2;
        this.key = i;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // kind is never changed after construction, so one instance takes the same branch on every
        // call; kind 1 and kind 7, for example, both reach the default branch.
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i1 = key | 1;
                i1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i1);
                androidx.compose.ui.Modifier modifier = this.modifier;
                CourseUiHelpers.CourseStatusBranch(
                        modifier,
                        anchor,
                        s,
                        i1
                );
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i1 = key | 1;
                i1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i1);
                androidx.compose.ui.Modifier modifier = this.modifier;
                CourseUiHelpers.CourseStatusContent(
                        modifier,
                        anchor,
                        s,
                        i1
                );
                return Unit.INSTANCE;
            }
        }
    }
}
