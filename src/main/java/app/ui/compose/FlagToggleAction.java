/*
 * Zero-argument callback over a MutableState and an onChange handler, where kind is fixed by which
 * constructor was used and selects the behaviour.
 */
package app.ui.compose;

import app.checkout.EmptyState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FlagToggleAction implements Function0 {
    public final int kind;
    public final MutableState state;
    public final Function1 onChange;

    /**
     * Putting the state first selects kind 0, where invoke sets the state to true and then reports
     * EmptyState.TOGGLED to onChange.
     */
    public FlagToggleAction(MutableState state, Function1 onChange) {
        this.kind = 0;
        this.state = state;
        this.onChange = onChange;
    }

    @Override // ld.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                this.onChange.invoke(EmptyState.TOGGLED);
                return Unit.INSTANCE;
            default:
                Object prev = this.state.getValue();
                this.onChange.invoke(prev);
                return Unit.INSTANCE;
        }
    }

    /**
     * Putting the handler first selects kind 1, where invoke passes the state's current value to
     * onChange without changing the state.
     */
    public FlagToggleAction(Function1 onChange, MutableState state) {
        this.kind = 1;
        this.onChange = onChange;
        this.state = state;
    }
}
