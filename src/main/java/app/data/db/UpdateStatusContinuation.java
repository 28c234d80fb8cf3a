/*
 * Holds the result and label of a suspended call to r_2.W; on resume it ORs Integer.MIN_VALUE into
 * label, keeping the low bits, and re-enters r_2.W with itself.
 */
package app.data.db;

import com.facebook.login.r_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public UpdateStatusContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return r_2.W(null, null, this);
    }
}
