package app.composables;

import app.course.ui.CourseUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both branches pass the adjusted key first and the modifier last, the reverse of the constructor
 * order. Kind 0 selects RetryButtonSection, and any other kind selects
 * android.support.v4.media.a_2.b.
 */
public final class ModifierAction implements Function2 {
    public final int kind;
    public final r0.q_2 modifier;
    public final ld.a_2 callback;
    public final int key;

    /**
     * The third argument is key and the fourth is kind.
     */
    public ModifierAction(r0.q_2 param1, ld.a_2 param2, int i, int i2) {
        this.kind = i2;
        this.modifier = param1;
        this.callback = param2;
        this.key = i;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                e0.m_2 s = (e0.m_2) a;
                // key gets its low bit set before e0.d_2.a0, and b is ignored.
                int i1 = key | 1;
                i1 = e0.d_2.a0(i1);
                r0.q_2 modifier = this.modifier;
                CourseUiHelpers.RetryButtonSection(
                        i1,
                        s,
                        callback,
                        modifier
                );
                return Unit.INSTANCE;
            }
            default: {
                e0.m_2 s = (e0.m_2) a;
                int i1 = key | 1;
                i1 = e0.d_2.a0(i1);
                r0.q_2 modifier = this.modifier;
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
