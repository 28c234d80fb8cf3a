/*
 * Replays a LabeledButton call. Each invoke passes the captured modifier, label, size, padding and
 * click action, plus the composer it receives, to ComposeUtilsKt.LabeledButton and returns Unit.
 */
package app.classroom;

import app.compose.util.ComposeUtilsKt;

public final class ActionLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final int size;
    public final int padding;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int flags;

    public ActionLambda(int size, int padding, int flags, String label, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier) {
        this.modifier = modifier;
        this.label = label;
        this.size = size;
        this.padding = padding;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the stored flags before normalizing them with Compose's
        // updateChangedFlags. The Integer second argument is only cast, so a non-Integer throws
        // ClassCastException.
        int changedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        ComposeUtilsKt.LabeledButton(modifier, label, size, padding, onClick, composer, changedBits);
        return kotlin.Unit.INSTANCE;
    }
}
