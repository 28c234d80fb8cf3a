/*
 * Captures the inputs of one CourseUiHelpers.CourseImageCard call (modifier, Uri, index, label and
 * StatusBase) and replays it each time it is invoked with a Composer. All fields are final, so
 * every invocation passes the same values.
 */
package app.composables;

import app.course.ui.CourseUiHelpers;
import android.net.Uri;
import course2.StatusBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UriBoundAction implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Uri uri;
    public final int index;
    public final String label;
    public final StatusBase style;
    public final int changed;
    public final int key;

    /**
     * changed is the sixth argument and key the seventh; invoke keeps that order, and changed is
     * the one it rewrites.
     */
    public UriBoundAction(androidx.compose.ui.Modifier modifier, Uri uri, int index, String label, StatusBase style, int changed, int key) {
        this.modifier = modifier;
        this.uri = uri;
        this.index = index;
        this.label = label;
        this.style = style;
        this.changed = changed;
        this.key = key;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        androidx.compose.runtime.Composer s = (androidx.compose.runtime.Composer) a;
        // Only changed gets its low bit set and goes through updateChangedFlags. key is passed as stored,
        // as the last argument.
        int i3 = changed | 1;
        i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i3);
        int key = this.key;
        CourseUiHelpers.CourseImageCard(
                modifier,
                uri,
                index,
                label,
                style,
                s,
                i3,
                key
        );
        return Unit.INSTANCE;
    }
}
