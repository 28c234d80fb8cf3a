package app.composables;

import app.course.ui.CourseUiHelpers;
import course2.StatusBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the StatusLabel arguments. width and height are forwarded as given. changed gets its
 * low bit set and goes through updateChangedFlags, and key is passed unchanged as the last argument.
 */
public final class FloatAction implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final StatusBase shape;
    public final float width;
    public final float height;
    public final int changed;
    public final int key;

    public FloatAction(androidx.compose.ui.Modifier modifier, StatusBase shape, float width, float height, int changed, int key) {
        this.modifier = modifier;
        this.shape = shape;
        this.width = width;
        this.height = height;
        this.changed = changed;
        this.key = key;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
        int i3 = changed | 1;
        i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i3);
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
