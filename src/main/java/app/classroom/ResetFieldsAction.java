package app.classroom;

/**
 * Kind 0 nulls both states. Kind 1 toggles textState and empties otherState. Any other kind sets
 * both to false.
 */
public final class ResetFieldsAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final e0.Z_2 textState;
    public final e0.Z_2 otherState;

    public ResetFieldsAction(e0.Z_2 textState, e0.Z_2 otherState, int kind) {
        this.kind = kind;
        this.textState = textState;
        this.otherState = otherState;
    }

    @Override
    public final Object invoke() {
        e0.Z_2 textState = this.textState;
        e0.Z_2 otherState = this.otherState;
        int kind = this.kind;

        switch (kind) {
            case 0 : {

                textState.setValue(null);
                otherState.setValue(null);

                break;
            }
            case 1 : {
                // Kind 1 needs textState to hold a non-null Boolean, or unboxing throws.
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
