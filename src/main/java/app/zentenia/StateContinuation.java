package app.zentenia;

import app.api.SortOrder;
import app.composables.ScreenLambda;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * StateContinuation
 *
 * Continuation state for ScreenLambda.fetchCourseData, holding a SortOrder
 * value and a state holder across suspension points.
 */
public final class StateContinuation extends ContinuationImpl {

    // State holder kept across the suspension point
    public MutableState state;

    // Stores the raw result produced by the continuation's suspension point.
    public Object result;

    // Represents the sort order being processed or tracked.
    public SortOrder item;

    // Internal label used by the coroutine state machine to track resume points.
    public int label;

    public StateContinuation(Continuation continuation) {
        super(continuation);
    }

    /**
     * Called internally by Kotlin's suspend machinery.
     * It updates the label and delegates work back to the owner method.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        // fetchCourseData is re-entered with null for every argument except this continuation. Any
        // state it needs after resuming must therefore be kept in these fields, with the result
        // stored before the call.
        this.result = value;

        // Sets the most significant bit to mark this call as a resumption
        this.label |= Integer.MIN_VALUE;

        // Delegates back to the originating function to continue processing.
        return ScreenLambda.fetchCourseData(null, null, null, null, null, this);
    }
}
