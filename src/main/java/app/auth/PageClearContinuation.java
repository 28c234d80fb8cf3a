/*
 * Keeps the frame of a suspended signInWithLine call on the SocialSignInObserver this$0, storing
 * only result and label.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageClearContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SocialSignInObserver this$0;

    public PageClearContinuation(SocialSignInObserver socialSignInObserver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = socialSignInObserver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set here marks a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.signInWithLine(null, this);
    }
}
