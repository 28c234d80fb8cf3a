/*
 * Re-invokes one of two row composables with the arguments it captured, so Compose can restart
 * that call. Variant 0 draws UiHelpers.LectureRow for a Comment and its Progress, and variant 1
 * draws ViewStateRenderer.CommentItem for a CommentResponse. Both constructors store into the same
 * fields, the Object fields change type by variant, and invoke casts them back to the types its
 * variant stored. Each call receives two changed masks.
 */
package app.classroom;

import app.comment.ViewStateRenderer;
import app.ui3.UiHelpers;
import com.belvalia.belvalia.data.apiresponses.CommentResponse;
import course2.Progress;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class ComposeRouteLambda implements Function2 {
    public final int variant;
    public final androidx.compose.ui.Modifier composer;
    public final int changed;
    public final int forceUpdate;
    public final boolean enabled;
    public final boolean expanded;
    public final boolean selected;
    public final boolean visible;
    /**
     * data holds a Progress in variant 0 and a CommentResponse in variant 1; state holds a Comment
     * or a String, and tag holds a Map or a String.
     */
    public final Object data;
    public final Object state;
    public final Object tag;
    public final Object onLongClick;
    /**
     * onAction, onClick and onDismiss keep one function type in both variants. Each callback
     * reaches its target in the order the constructor received it.
     */
    public final kotlin.jvm.functions.Function1 onAction;
    public final kotlin.jvm.functions.Function1 onClick;
    public final Function2 onDismiss;

    /**
     * In variant 0, the four booleans go to enabled, expanded, selected and visible in order and
     * reach LectureRow in that same order.
     */
    public ComposeRouteLambda(androidx.compose.ui.Modifier modifier, Comment comment, boolean z, boolean z2, boolean z3, boolean z4, Progress progress, Map map, kotlin.jvm.functions.Function1 function1, Function2 function2, kotlin.jvm.functions.Function1 function12, kotlin.jvm.functions.Function1 function13, int i, int i2) {
        this.variant = 0;
        this.composer = modifier;
        this.state = comment;
        this.enabled = z;
        this.expanded = z2;
        this.selected = z3;
        this.visible = z4;
        this.data = progress;
        this.tag = map;
        this.onClick = function1;
        this.onDismiss = function2;
        this.onAction = function12;
        this.onLongClick = function13;
        this.changed = i;
        this.forceUpdate = i2;
    }

    /**
     * Variant 1 keeps the first String in state and the second in tag, with the CommentResponse in
     * data, matching the order CommentItem takes them.
     */
    public ComposeRouteLambda(androidx.compose.ui.Modifier modifier, String str, CommentResponse commentResponse, String str2, boolean z, boolean z2, boolean z3, boolean z4, kotlin.jvm.functions.Function3 function3, Function2 function2, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, int i, int i2) {
        this.variant = 1;
        this.composer = modifier;
        this.state = str;
        this.data = commentResponse;
        this.tag = str2;
        this.enabled = z;
        this.expanded = z2;
        this.selected = z3;
        this.visible = z4;
        // onLongClick holds an kotlin.jvm.functions.Function3 here but an kotlin.jvm.functions.Function1 in variant 0; invoke casts it accordingly.
        this.onLongClick = function3;
        this.onDismiss = function2;
        this.onClick = function1;
        this.onAction = function12;
        this.changed = i;
        this.forceUpdate = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composers = (androidx.compose.runtime.Composer) obj;
        switch (variant) {
            case 0:
                ((Integer) obj2).intValue();
                // Only the first mask gets bit 1 set before updateChangedFlags, so 16 becomes 17;
                // the second mask goes through updateChangedFlags as stored, and variant 1 does
                // the same.
                int iChangedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int iChangedBits2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.forceUpdate);
                Comment comment = (Comment) this.state;
                kotlin.jvm.functions.Function1 function1 = this.onAction;
                kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) this.onLongClick;
                UiHelpers.LectureRow(this.composer, comment, this.enabled, this.expanded, this.selected, this.visible, (Progress) this.data, (Map) this.tag, this.onClick, this.onDismiss, function1, function12, composers, iChangedBits, iChangedBits2);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int iChangedBits3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int iChangedBits4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.forceUpdate);
                String str = (String) this.state;
                kotlin.jvm.functions.Function1 function13 = this.onClick;
                kotlin.jvm.functions.Function1 function14 = this.onAction;
                ViewStateRenderer.CommentItem(this.composer, str, (CommentResponse) this.data, (String) this.tag, this.enabled, this.expanded, this.selected, this.visible, (kotlin.jvm.functions.Function3) this.onLongClick, this.onDismiss, function13, function14, composers, iChangedBits3, iChangedBits4);
                return Unit.INSTANCE;
        }
    }
}
