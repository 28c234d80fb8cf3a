/*
 * Combines two Function0 actions into one that calls first, then second, and returns Unit; kind
 * selects a switch branch, but every branch runs the same sequence.
 */
package app.accountsettings;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

// Runs two actions one after the other.

public final class SequentialActionLambda implements Function0 {
    public final int kind;
    public final Function0 first;
    public final Function0 second;

    public SequentialActionLambda(Function0 function0, Function0 function02, int i) {
        this.kind = i;
        this.first = function0;
        this.second = function02;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // If first throws, second never runs and the exception reaches the caller.
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            default:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
        }
    }
}
