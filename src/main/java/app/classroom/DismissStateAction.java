package app.classroom;

import state.NoteSortOrder;
import app.belvalia.NoteSortTypes;

/**
 * Both kinds hide visibleState. Unless dismissable, they also send a default value to onDismiss.
 */
public final class DismissStateAction implements ld.a_2 {
    public final int kind;
    public final boolean dismissable;
    public final ld.k onDismiss;
    public final e0.Z_2 visibleState;

    public DismissStateAction(boolean dismissable, ld.k onDismiss, e0.Z_2 visibleState, int kind) {
        this.kind = kind;
        this.dismissable = dismissable;
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ld.k onDismiss = this.onDismiss;
        switch (kind) {
            case 0: {
                // Visibility is cleared before onDismiss runs.
                visibleState.setValue(Boolean.FALSE);
                if (!(dismissable)) {
                    // Kind 0 sends a NoteSortTypes value.
                    NoteSortTypes type = NoteSortTypes.DEFAULT;
                    onDismiss.invoke(type);
                }
                return Yc.C_2.a;
            }
            default: {
                visibleState.setValue(Boolean.FALSE);
                if (!dismissable) {
                    // Other kinds send a NoteSortOrder value.
                    NoteSortOrder value = NoteSortOrder.DEFAULT;
                    onDismiss.invoke(value);
                }
                return Yc.C_2.a;
            }
        }
    }
}
