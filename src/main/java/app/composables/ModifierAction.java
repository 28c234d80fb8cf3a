/*
 * Stores a modifier and a Function0 and, when invoked with a Composer, calls either
 * CourseUiHelpers.RetryButtonSection or android.support.v4.media.a_2.b with them. kind, the fourth
 * constructor argument, picks the target, and key, the third, supplies the flags value.
 */
package app.composables;

import app.course.ui.CourseUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierAction implements Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 callback;
    public final int key;

    public ModifierAction(androidx.compose.ui.Modifier param1, kotlin.jvm.functions.Function0 param2, int i, int i2) {
        this.kind = i2;
        this.modifier = param1;
        this.callback = param2;
        this.key = i;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                // key gets its low bit set before updateChangedFlags, and b is ignored.
                int i1 = key | 1;
                i1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i1);
                androidx.compose.ui.Modifier modifier = this.modifier;
                // The target takes its arguments in the reverse of stored order: flags first, then
                // the Composer, the callback, and the modifier last.
                CourseUiHelpers.RetryButtonSection(
                        i1,
                        s,
                        callback,
                        modifier
                );
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here, with the same argument order as the
            // RetryButtonSection branch.
            default: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i1 = key | 1;
                i1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i1);
                androidx.compose.ui.Modifier modifier = this.modifier;
                android.support.v4.media.a_2.b(
                        i1,
                        s,
                        callback,
                        modifier
                );
                return Unit.INSTANCE;
            }
        }
    }
}
