/*
 * Wraps a click callback and a lecture as a no-argument action; when invoked, it passes the
 * lecture to the callback and returns Unit.
 */
package app.classroom;

import course2.Lecture;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelegatedAction implements Function0 {
    public final int delegate_field;
    public final Function1 $onAudioPlayerRightIconClicked;
    public final Lecture $pendingText;

    public DelegatedAction(Function1 function1, Lecture lecture, int i10) {
        this.delegate_field = i10;
        this.$onAudioPlayerRightIconClicked = function1;
        this.$pendingText = lecture;
    }

    @Override
    public final Object invoke() {
        // Both tags run the same call, so the value of delegate_field does not change the outcome.
        switch (this.delegate_field) {
            case 0:
                this.$onAudioPlayerRightIconClicked.invoke(this.$pendingText);
                return Unit.INSTANCE;
            default:
                this.$onAudioPlayerRightIconClicked.invoke(this.$pendingText);
                return Unit.INSTANCE;
        }
    }
}
