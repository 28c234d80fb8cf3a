/*
 * Stores the resume value and state label of a suspended call to r_2.Y; resuming marks label's
 * sign bit and calls r_2.Y again with itself and two nulls.
 */
package app.data.db;

import com.facebook.login.r_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChapterContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public ChapterContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return r_2.Y(null, null, this);
    }
}
