package app.composables;

import app.course.ui.CourseUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import views.ViewBindings;

/**
 * kind picks one of three calls. value is cast to r0.q_2 for kinds 0 and 1, and to ld.a_2 for any
 * other kind.
 */
public final class TripleAction implements Function2 {
    public final int kind;
    public final Object value;
    public final int first;
    public final int second;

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
                e0.m_2 s = (e0.m_2) a;
                // In kinds 0 and above 1, first gets the low bit and e0.d_2.a0, and second is
                // passed after it unchanged.
                int i2 = first | 1;
                i2 = e0.d_2.a0(i2);
                int key = second;
                CourseUiHelpers.EmptyStateView(
                        (r0.q_2) value,
                        s,
                        i2,
                        key
                );
                return Unit.INSTANCE;
            }
            case 1: {
                e0.m_2 s = (e0.m_2) a;
                // Kind 1 treats the two ints the other way round. Here second is adjusted and
                // passed last, and first is passed unchanged before it.
                int i4 = second;
                int i2 = i4 | 1;
                i2 = e0.d_2.a0(i2);
                int i3 = first;
                android.support.v4.media.a_2.v(
                        (r0.q_2) value,
                        s,
                        i3,
                        i2
                );
                return Unit.INSTANCE;
            }
            default: {
                e0.m_2 s = (e0.m_2) a;
                int i3 = first | 1;
                i3 = e0.d_2.a0(i3);
                int key = second;
                ViewBindings.bind(
                        (ld.a_2) value,
                        s,
                        i3,
                        key
                );
                return Unit.INSTANCE;
            }
        }
    }
}
