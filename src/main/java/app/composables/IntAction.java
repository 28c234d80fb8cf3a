/*
 * Replays one of three CourseUiHelpers composables with a stored modifier and CourseStats when
 * invoked with a Composer. kind, the fourth constructor argument, picks the target, and key, the
 * third, becomes the flags value. Each target receives the same modifier and state objects.
 */
package app.composables;

import app.course.ui.CourseUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntAction implements Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final CourseStats state;
    public final int key;

    /**
     * The third argument is key and the fourth is kind, so swapping them changes which composable
     * is called and what flags it gets.
     */
    public IntAction(androidx.compose.ui.Modifier param1, CourseStats param2, int i, int i2) {
        this.kind = i2;
        this.modifier = param1;
        this.state = param2;
        this.key = i;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // 0 calls ModalWrapper, 1 calls CourseStatusSection, and any other value, such as 2 or -1,
        // calls StatusActionButton.
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                // All branches set the low bit of key before updateChangedFlags, and b is unused.
                int i3 = key | 1;
                i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i3);
                CourseUiHelpers.ModalWrapper(
                        modifier,
                        state,
                        s,
                        i3
                );
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i3 = key | 1;
                i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i3);
                CourseUiHelpers.CourseStatusSection(
                        modifier,
                        state,
                        s,
                        i3
                );
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i3 = key | 1;
                i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i3);
                CourseUiHelpers.StatusActionButton(
                        modifier,
                        state,
                        s,
                        i3
                );
                return Unit.INSTANCE;
            }
        }
    }
}
