/*
 * Resets or toggles a pair of Compose states, chosen by kind. Kind 0 sets both to null, kind 1
 * flips the Boolean in textState and empties otherState, and any other kind sets both to false.
 */
package app.classroom;

public final class ResetFieldsAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState textState;
    public final androidx.compose.runtime.MutableState otherState;

    public ResetFieldsAction(androidx.compose.runtime.MutableState textState, androidx.compose.runtime.MutableState otherState, int kind) {
        this.kind = kind;
        this.textState = textState;
        this.otherState = otherState;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState textState = this.textState;
        androidx.compose.runtime.MutableState otherState = this.otherState;
        int kind = this.kind;

        switch (kind) {
            case 0 : {

                textState.setValue(null);
                otherState.setValue(null);

                break;
            }
            case 1 : {
                // textState must hold a Boolean here. Unboxing throws a NullPointerException if it
                // holds null, for example right after a kind 0 action on the same states.
                textState.setValue(Boolean.valueOf(!(((java.lang.Boolean)textState.getValue()).booleanValue())));
                otherState.setValue("");

                break;
            }
            default :
                textState.setValue(Boolean.FALSE);
                otherState.setValue(Boolean.FALSE);
        }

        return kotlin.Unit.INSTANCE;
    }
}
