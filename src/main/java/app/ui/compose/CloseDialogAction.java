/*
 * Zero-argument callback that builds a ConfirmCheckoutAction, passes it to onEvent and then calls
 * onDone, returning Unit. The kind value picks the event text: 0 sends "unfocus" and any other
 * value sends "close".
 */
package app.ui.compose;

import app.checkout.ConfirmCheckoutAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CloseDialogAction implements Function0 {
    public final int kind;
    public final Function1 onEvent;
    public final Function0 onDone;

    public CloseDialogAction(Function1 onEvent, Function0 onDone, int kind) {
        this.kind = kind;
        this.onEvent = onEvent;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ConfirmCheckoutAction evt = new ConfirmCheckoutAction("unfocus");
                this.onEvent.invoke(evt);
                // onDone runs only after onEvent has returned, so the event is delivered before
                // completion is signalled.
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                ConfirmCheckoutAction evtClose = new ConfirmCheckoutAction("close");
                this.onEvent.invoke(evtClose);
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
