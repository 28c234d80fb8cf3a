/*
 * A zero-argument action that writes value into target each time it is invoked and returns Unit.
 */
package app.classroom;

import androidx.compose.runtime.MutableState;
import course2.Lecture;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetValueAction implements Function0 {

    public final int kind;

    public final Lecture value;

    public final MutableState target;

    public SetValueAction(Lecture value, MutableState target, int kind) {
        this.kind = kind;
        this.value = value;

        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0, kind 1 and every other value perform the same write, so kind has no effect on
        // the outcome.
        switch (kind) {
            case 0:

                target.setValue(value);
                return Unit.INSTANCE;

            case 1:

                target.setValue(value);
                return Unit.INSTANCE;

            default:

                target.setValue(value);
                return Unit.INSTANCE;
        }
    }
}
