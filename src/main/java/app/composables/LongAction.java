package app.composables;

import app.course.ui.CourseUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the IconWithLabel arguments. On invoke, changed gets its low bit set and goes through
 * e0.d_2.a0, while key and duration are forwarded as stored.
 */
public final class LongAction implements Function2 {
    public final r0.q_2 modifier;
    public final int index;
    public final String label;
    public final long duration;
    public final int changed;
    public final int key;

    public LongAction(r0.q_2 modifier, int i, String label, long duration, int changed, int key) {
        this.modifier = modifier;
        this.index = i;
        this.label = label;
        this.duration = duration;
        this.changed = changed;
        this.key = key;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        e0.m_2 s = (e0.m_2) a;
        int i3 = changed | 1;
        i3 = e0.d_2.a0(i3);
        int key = this.key;
        CourseUiHelpers.IconWithLabel(
                modifier,
                index,
                label,
                duration,
                s,
                i3,
                key
        );
        return Unit.INSTANCE;
    }
}
