/*
 * Captures every argument of a DbUtil.render call so that Compose can run that call again on
 * recomposition. The constructor stores each value as given, and invoke passes them back in the
 * same order together with the composer. The only value invoke alters is the changed mask.
 */
package app.comment;

import androidx.compose.runtime.Composer;
import app.compose.util2.DbUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * The fields follow the parameter order of DbUtil.render. Reordering them without also
     * changing the render call would hand values to the wrong parameters.
     */
    public final boolean isEnabled;
    public final boolean isReadOnly;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final String title;
    public final String hint;
    public final String text;
    public final String label;
    public final Function1 onTextChange;
    public final int changed;
    public final int otherFlags;

    public ContentLambda(boolean isEnabled, boolean isReadOnly, Function0 onClick, Function0 onDismiss,
                        String title, String hint, String text, String label, Function1 onTextChange,
                        int changed, int otherFlags) {
        this.isEnabled = isEnabled;
        this.isReadOnly = isReadOnly;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.title = title;
        this.hint = hint;
        this.text = text;
        this.label = label;
        this.onTextChange = onTextChange;
        this.changed = changed;
        this.otherFlags = otherFlags;
    }

    @Override
    public final Object invoke(Object composeArg, Object changedFlag) {
        Composer composer = (Composer) composeArg;
        // The lowest bit of changed is forced on before updateChangedFlags, so 6 becomes 7 and 7 stays 7.
        // otherFlags is passed through as given.
        DbUtil.render(isEnabled, isReadOnly, onClick, onDismiss, title,
                hint, text, label, onTextChange, composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), otherFlags);
        return Unit.INSTANCE;
    }
}
