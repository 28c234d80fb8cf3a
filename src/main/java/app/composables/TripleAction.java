/*
 * Stores one object and two ints and, when invoked with a Composer, calls one of three targets
 * with the object, the Composer and the two ints. In kind 1 the roles of the ints swap: second is
 * the one turned into flags, while first is still passed ahead of it unchanged.
 */
package app.composables;

import app.course.ui.CourseUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import views.ViewBindings;

/**
 * kind picks one of three calls. value is cast to androidx.compose.ui.Modifier for kinds 0 and 1, and to kotlin.jvm.functions.Function0 for any
 * other kind.
 */
public final class TripleAction implements Function2 {
    public final int kind;
    public final Object value;
    public final int first;
    public final int second;

    /**
     * param2 goes to first and param3 to second, with kind last.
     */
    public TripleAction(Object param1, int param2, int param3, int i) {
        this.kind = i;
        this.value = param1;
        this.first = param2;
        this.second = param3;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                // In kinds 0 and above 1, first gets the low bit and updateChangedFlags, and second is
                // passed after it unchanged.
                int i2 = first | 1;
                i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2);
                int key = second;
                CourseUiHelpers.EmptyStateView(
                        (androidx.compose.ui.Modifier) value,
                        s,
                        i2,
                        key
                );
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                // With first = 3 and second = 4, a_2.v receives 3 unchanged and then
                // updateChangedFlags(5).
                int i4 = second;
                int i2 = i4 | 1;
                i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2);
                int i3 = first;
                android.support.v4.media.a_2.v(
                        (androidx.compose.ui.Modifier) value,
                        s,
                        i3,
                        i2
                );
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
                int i3 = first | 1;
                i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i3);
                int key = second;
                ViewBindings.bind(
                        (kotlin.jvm.functions.Function0) value,
                        s,
                        i3,
                        key
                );
                return Unit.INSTANCE;
            }
        }
    }
}
