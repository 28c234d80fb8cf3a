package app.auth;

import app.repository.UserRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended static withdrawPushToken call. The UserRepository survives the
 * suspension.
 */
public final class RestoreSessionContinuation extends ContinuationImpl {
    public UserRepository L$0;
    public Object result;
    public int label;
    public final AuthSessionManager this$0;

    public RestoreSessionContinuation(AuthSessionManager authSessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so withdrawPushToken continues from this saved frame.
        this.label |= Integer.MIN_VALUE;
        return AuthSessionManager.withdrawPushToken(this.this$0, this);
    }
}
