/*
 * Performs one callback-and-state step chosen by mode, over a MutableState and a Function1 given
 * at construction. The modes differ in what they pass to the callback and in whether and how they
 * update the state.
 */
package app.classroom;

import app.api.SortOrder;
import com.belvalia.belvalia.data.classroom.LectureNote;

public final class NoteActionHandler implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final kotlin.jvm.functions.Function1 callback;
    public final androidx.compose.runtime.MutableState state;

    public NoteActionHandler(int mode, androidx.compose.runtime.MutableState state, kotlin.jvm.functions.Function1 callback) {
        this.mode = mode;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Shorthand for mode 0.
     */
    public NoteActionHandler(androidx.compose.runtime.MutableState state, kotlin.jvm.functions.Function1 callback) {
        this.mode = 0;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch(this.mode) {
            case 0: {
                LectureNote note = (LectureNote) this.state.getValue();
                // A null note skips the callback, but the state is cleared to null either way.
                if(note != null) {
                    this.callback.invoke(note);
                }

                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // Modes 1 to 3 each send a fixed SortOrder first and then set the state to FALSE.
                this.callback.invoke(SortOrder.Default);
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                this.callback.invoke(SortOrder.ViewTime);
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                this.callback.invoke(SortOrder.PaidTime);
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                // Mode 4 passes the current value through and leaves the state unchanged.
                Object value = this.state.getValue();
                this.callback.invoke(value);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                Boolean checked = Boolean.TRUE;
                // The state is set before the callback runs, so the callback already sees TRUE in
                // it.
                this.state.setValue(checked);
                this.callback.invoke(checked);
                return kotlin.Unit.INSTANCE;
            }
        }

        // Any other mode expects the state to hold an f1.B_2 and passes the String found at its
        // a.X to the callback.
        String text = ((f1.B_2) this.state.getValue()).a.X;
        this.callback.invoke(text);
        return kotlin.Unit.INSTANCE;
    }
}
