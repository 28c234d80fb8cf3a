/*
 * Turns a choice between two callbacks into one no-argument callback, with the branch fixed when
 * the object is built.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalActionLambda implements Function0 {
    public final /* synthetic */ boolean $checked;
    public final /* synthetic */ Function0 $onChecked;
    public final /* synthetic */ Function0 $onUnchecked;

    /**
     * The argument order (onChecked, onUnchecked, checked) differs from the field order; a mix-up
     * between the two callbacks would not be caught, since both have the same type.
     */
    public ConditionalActionLambda(Function0 onChecked, Function0 onUnchecked, boolean checked) {
        this.$checked = checked;
        this.$onChecked = onChecked;
        this.$onUnchecked = onUnchecked;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Exactly one callback runs per call; for example, checked true runs only onChecked.
        if (this.$checked) {
            this.$onChecked.invoke();
        } else {
            this.$onUnchecked.invoke();
        }
        return Unit.INSTANCE;
    }
}
