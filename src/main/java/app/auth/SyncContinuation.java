/*
 * Keeps the frame of a suspended register call on this$0, holding L$0 and result while it waits.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final AuthSessionManager this$0;

    public SyncContinuation(AuthSessionManager authSessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit makes register treat this call as a resume of the saved frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.register(null, null, null, false, this);
    }
}
