/*
 * Reports vertical movement to onChange, based on expandedState, when enabled is true. It consumes
 * nothing: each callback returns zero or a value built from 0L.
 */
package app.classroom;

public final class SwipeDismissConnection implements J0.a_2 {
    public final boolean enabled;
    public final float threshold;
    public final kotlin.jvm.functions.Function1 onChange;
    /**
     * Read on each call, so it must hold a Boolean.
     */
    public final androidx.compose.runtime.MutableState expandedState;

    public SwipeDismissConnection(boolean enabled, float threshold, kotlin.jvm.functions.Function1 onChange, androidx.compose.runtime.MutableState expandedState) {
        this.enabled = enabled;
        this.threshold = threshold;
        this.onChange = onChange;
        this.expandedState = expandedState;
    }

    // Reports false once a negative scroll passes the threshold while collapsed, true otherwise.
    @Override
    public final long L(long offset, int source) {
        float y = x0.c_2.e(offset);
        // When enabled is false, onChange is never called and L still returns 0L.
        if(this.enabled) {
            androidx.compose.runtime.State value = this.expandedState;
            kotlin.jvm.functions.Function1 invoke = this.onChange;
            // Worked cases with threshold 10. y = -15 with expandedState false gives
            // onChange(false), and y = -5 with it false calls nothing. y = 3, or any y while it is
            // true, gives onChange(true).
            if((y < 0f) && (Math.abs(y) > this.threshold) && !(((Boolean)value.getValue()).booleanValue())) {
                invoke.invoke(Boolean.FALSE);
            }
            if((y >= 0f) || ((Boolean)value.getValue()).booleanValue()) {
                invoke.invoke(Boolean.valueOf(true));
            }
        }
        return 0L;
    }

    @Override
    public final long a0(int source, long consumed, long available) {
        return 0L;
    }

    @Override
    public final Object i(long velocity, kotlin.coroutines.Continuation cont) {
        return new m1.o_2(0L);
    }

    @Override
    public final Object w(long consumed, long available, kotlin.coroutines.Continuation cont) {
        return new m1.o_2(0L);
    }
}
