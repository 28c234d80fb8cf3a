/*
 * Holds the inputs of one CourseUiHelpers.IconWithLabel call and replays it whenever invoked with
 * a Composer, passing index, label and duration exactly as stored.
 */
package app.composables;

import app.course.ui.CourseUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the IconWithLabel arguments. On invoke, changed gets its low bit set and goes through
 * updateChangedFlags, while key and duration are forwarded as stored.
 */
public final class LongAction implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int index;
    public final String label;
    public final long duration;
    public final int changed;
    public final int key;

    public LongAction(androidx.compose.ui.Modifier modifier, int i, String label, long duration, int changed, int key) {
        this.modifier = modifier;
        this.index = i;
        this.label = label;
        this.duration = duration;
        this.changed = changed;
        this.key = key;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
        // With changed = 0 this passes updateChangedFlags(1), and with changed = 6 it passes
        // updateChangedFlags(7), because the OR sets only bit 0 and leaves the higher bits alone.
        int i3 = changed | 1;
        i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i3);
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
