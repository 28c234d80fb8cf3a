/*
 * Combines two no-argument callbacks into one that runs the first and then the second. All three
 * ids run the same sequence, so the id does not change what the callback does.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequentialActionsLambda implements Function0 {
    public final /* synthetic */ Function0 $first;
    public final /* synthetic */ Function0 $second;
    public final /* synthetic */ int $switch_field;

    public /* synthetic */ SequentialActionsLambda(Function0 first, Function0 second, int i) {
        this.$switch_field = i;
        this.$first = first;
        this.$second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$switch_field) {
            case 0:
                // The order is fixed: second runs only after first returns, and if first throws,
                // second does not run.
                this.$first.invoke();
                this.$second.invoke();
                return Unit.INSTANCE;
            case 1:
                this.$first.invoke();
                this.$second.invoke();
                return Unit.INSTANCE;
            default:
                this.$first.invoke();
                this.$second.invoke();
                return Unit.INSTANCE;
        }
    }
}
