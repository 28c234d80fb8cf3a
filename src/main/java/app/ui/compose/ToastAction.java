/*
 * Zero-argument callback that hands one value to the captured callback and returns Unit. kind 0
 * passes an empty string, while kind 1 and any other kind each wrap a different fixed resource id
 * in a new ToastMessage.
 */
package app.ui.compose;

import app.toast.ToastMessage;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ToastAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    public ToastAction(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 and 1, such as 2, falls through to the default branch.
        switch (kind) {
            case 0:
                this.callback.invoke("");
                return Unit.INSTANCE;
            case 1:
                // raw resource id
                ToastMessage errorMsg = new ToastMessage(2131361889);
                this.callback.invoke(errorMsg);
                return Unit.INSTANCE;
            default:
                // raw resource id
                ToastMessage notFoundError = new ToastMessage(2131361880);
                this.callback.invoke(notFoundError);
                return Unit.INSTANCE;
        }
    }
}
