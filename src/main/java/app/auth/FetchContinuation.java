/*
 * Keeps the frame of the static AuthSessionManager.identifyUser call, with a String in L$0 and a
 * UserRepository in L$1 while it is suspended.
 */
package app.auth;

import app.repository.UserRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public String L$0;
    public UserRepository L$1;
    public Object result;
    public int label;
    public final AuthSessionManager this$0;

    public FetchContinuation(AuthSessionManager authSessionManager, Continuation continuation) {
        super(continuation);
        this.this$0 = authSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By the Kotlin coroutine convention, the set sign bit marks this call as a resume of the
        // saved frame.
        this.label |= Integer.MIN_VALUE;
        return AuthSessionManager.identifyUser(this.this$0, null, this);
    }
}
