package app.composables;

import app.course.ui.CourseUiHelpers;
import course2.StatusBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the StatusLabel arguments. width and height are forwarded as given. changed gets its
 * low bit set and goes through e0.d_2.a0, and key is passed unchanged as the last argument.
 */
public final class FloatAction implements Function2 {
    public final r0.q_2 modifier;
    public final StatusBase shape;
    public final float width;
    public final float height;
    public final int changed;
    public final int key;

    public FloatAction(r0.q_2 modifier, StatusBase shape, float width, float height, int changed, int key) {
        this.modifier = modifier;
        this.shape = shape;
        this.width = width;
        this.height = height;
        this.changed = changed;
        this.key = key;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        e0.m_2 s = (e0.m_2) a;
        int i3 = changed | 1;
        i3 = e0.d_2.a0(i3);
        int key = this.key;
        CourseUiHelpers.StatusLabel(
                modifier,
                shape,
                width,
                height,
                s,
                i3,
                key
        );
        return Unit.INSTANCE;
    }
}
