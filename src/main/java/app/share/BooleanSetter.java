/*
 * Boolean callback that stores its argument on the fragment's view model. Kind 0 writes
 * isCoverLoaded, and any other kind writes isAvatarLoaded.
 */
package app.share;

import kotlin.Unit;

public final class BooleanSetter implements kotlin.jvm.functions.Function1<Boolean, Unit> {
    public final ShareDialogFragment fragment;
    public final int kind;

    public BooleanSetter(ShareDialogFragment shareDialogFragment, int i) {
        this.kind = i;
        this.fragment = shareDialogFragment;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        switch (this.kind) {
            case 0:
                Boolean isCompleted = obj;
                this.fragment.getViewModel().isCoverLoaded().setValue(isCompleted);
                break;
            // Every kind other than 0 takes this branch.
            default:
                Boolean value = obj;
                this.fragment.getViewModel().isAvatarLoaded().setValue(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
