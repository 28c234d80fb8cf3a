package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended isUsernameTaken call between resumptions.
 */
public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthSessionManager this$0;

    public RefreshContinuation(AuthSessionManager authSessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so isUsernameTaken continues from this frame, not the null
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isUsernameTaken(null, this);
    }
}
