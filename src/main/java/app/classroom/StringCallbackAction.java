/*
 * A no-argument action that passes its captured string to a one-argument callback when invoked.
 */
package app.classroom;

public final class StringCallbackAction
implements kotlin.jvm.functions.Function0 {
    /**
     * Stored per instance, but every branch of invoke makes the same call, including case 0, which
     * falls out of the switch.
     */
    public final int variant;
    public final kotlin.jvm.functions.Function1 callback;
    public final String value;

    public StringCallbackAction(int n2, String string, kotlin.jvm.functions.Function1 function1) {
        this.variant = n2;
        this.callback = function1;
        this.value = string;
    }

    @Override
    public final Object invoke() {
        // The callback's own return value is discarded and Unit is returned. A null callback
        // throws here.
        switch (this.variant) {
            default: {
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
            }
            case 5: 
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
            case 4: 
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
            case 3: 
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
            case 2: 
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
            case 1: 
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
            case 0: 
        }
        this.callback.invoke(this.value);
        return kotlin.Unit.INSTANCE;
    }
}
