/*
 * Keeps the frame of a suspended parseSignInCredential call on this$0, a SocialSignInObserver,
 * with a SignInClient held in L$0 across the suspension.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import signin.SignInClient;

public final class PageLoadContinuation extends ContinuationImpl {
    public SignInClient L$0;
    public Object result;
    public int label;
    public final SocialSignInObserver this$0;

    public PageLoadContinuation(SocialSignInObserver socialSignInObserver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = socialSignInObserver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets parseSignInCredential resume this frame instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.parseSignInCredential(null, null, this);
    }
}
