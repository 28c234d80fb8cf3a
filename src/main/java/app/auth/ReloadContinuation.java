/*
 * Keeps the frame of a suspended updateToken call on this$0, with an AuthSessionManager held in
 * L$0 across the suspension.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
    public AuthSessionManager L$0;
    public Object result;
    public int label;
    public final AuthSessionManager this$0;

    public ReloadContinuation(AuthSessionManager authSessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets updateToken tell this resume from a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateToken(this);
    }
}
