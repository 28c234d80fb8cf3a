/*
 * Keeps the frame of a suspended loginWithCredentials call on this$0, holding L$0 and the resumed
 * result between steps.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadTokenContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final AuthSessionManager this$0;

    public LoadTokenContinuation(AuthSessionManager authSessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking the sign bit of label lets loginWithCredentials tell this resume from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loginWithCredentials(null, null, this);
    }
}
