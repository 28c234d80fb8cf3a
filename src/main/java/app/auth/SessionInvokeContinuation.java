/*
 * Keeps the frame of a suspended loginWithProvider call on this$0, with L$0 and result held across
 * the suspension.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionInvokeContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final AuthSessionManager this$0;

    public SessionInvokeContinuation(AuthSessionManager authSessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so loginWithProvider continues from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loginWithProvider(null, null, null, null, false, this);
    }
}
