package app.share;

import kotlin.Unit;

/**
 * Pushes a Boolean into a ready state: kind 0 the first, any other kind the second.
 */
public final class BooleanSetter implements kotlin.jvm.functions.Function1 {
    public final ShareDialogFragment fragment;
    public final int kind;

    public BooleanSetter(ShareDialogFragment shareDialogFragment, int i) {
        this.kind = i;
        this.fragment = shareDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean isCompleted = (Boolean) obj;
                // The cast assumes a Boolean; any other argument type throws ClassCastException.
                this.fragment.getViewModel().firstReadyState.p(null, isCompleted);
                break;
            default:
                Boolean value = (Boolean) obj;
                this.fragment.getViewModel().secondReadyState.p(null, value);
                break;
        }
        return Unit.INSTANCE;
    }
}
