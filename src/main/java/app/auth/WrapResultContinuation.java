/*
 * Keeps the frame of a suspended signInWithActivity call on this$0, and wraps the resumed value in
 * ResultKt before handing it back to the caller.
 */
package app.auth;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrapResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthSessionManager this$0;

    public WrapResultContinuation(AuthSessionManager authSessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objSignInWithActivity = this.this$0.signInWithActivity(null, this);
        // COROUTINE_SUSPENDED passes through unwrapped so the caller suspends too; any other
        // value, even null, is wrapped.
        return objSignInWithActivity == CoroutineSingletons.COROUTINE_SUSPENDED ? objSignInWithActivity : new ResultKt(objSignInWithActivity);
    }
}
