/*
 * Keeps the resume value and state label for a suspended call to r_2.X; on resume it sets label's
 * top bit and re-enters r_2.X, passing itself with two null arguments.
 */
package app.data.db;

import com.facebook.login.r_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AssignmentContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public AssignmentContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return r_2.X(null, null, this);
    }
}
