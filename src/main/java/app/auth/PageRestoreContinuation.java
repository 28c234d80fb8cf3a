/*
 * Keeps the frame of a suspended signInWithGoogle call on this$0, where L$0, the SignInClient in
 * L$1 and the Parcelable in L$2 all outlive the suspension.
 */
package app.auth;

import android.os.Parcelable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import signin.SignInClient;

public final class PageRestoreContinuation extends ContinuationImpl {
    public Object L$0;
    public SignInClient L$1;
    public Parcelable L$2;
    public Object result;
    public int label;
    public final SocialSignInObserver this$0;

    public PageRestoreContinuation(SocialSignInObserver socialSignInObserver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = socialSignInObserver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume of the stored frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.signInWithGoogle(null, this);
    }
}
