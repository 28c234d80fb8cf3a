/*
 * Carries the state of one suspended call between resumptions. label records where to resume, and
 * result takes the value each resume delivers.
 */
package app.data.db;

import course2.CourseDetail;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object storedValue;
    public CourseDetail secondSource;
    public CourseDetail firstSource;

    public SuspendResumeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters a0 with null for both value arguments and this object as the continuation.
        return android.support.v4.media.a_2.a0(null, null, this);
    }
}
