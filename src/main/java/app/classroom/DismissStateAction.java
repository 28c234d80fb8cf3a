/*
 * Hides a Compose visible flag and, unless dismissable is true, resets a sort setting through
 * onDismiss. kind selects the reset value: 0 passes NoteSortTypes.DEFAULT and any other value
 * passes NoteSortOrder.DEFAULT. onDismiss must therefore accept the type that matches the kind it
 * was built with.
 */
package app.classroom;

import state.NoteSortOrder;
import app.belvalia.NoteSortTypes;

public final class DismissStateAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final boolean dismissable;
    public final kotlin.jvm.functions.Function1 onDismiss;
    public final androidx.compose.runtime.MutableState visibleState;

    public DismissStateAction(boolean dismissable, kotlin.jvm.functions.Function1 onDismiss, androidx.compose.runtime.MutableState visibleState, int kind) {
        this.kind = kind;
        this.dismissable = dismissable;
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 onDismiss = this.onDismiss;
        switch (kind) {
            case 0: {
                visibleState.setValue(Boolean.FALSE);
                // Both branches clear the flag first, so the view hides even when no reset
                // follows. A dismissable instance only hides.
                if (!(dismissable)) {
                    NoteSortTypes type = NoteSortTypes.DEFAULT;
                    onDismiss.invoke(type);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                visibleState.setValue(Boolean.FALSE);
                if (!dismissable) {
                    NoteSortOrder value = NoteSortOrder.DEFAULT;
                    onDismiss.invoke(value);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
