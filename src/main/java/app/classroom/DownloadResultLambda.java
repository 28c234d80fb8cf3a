/*
 * Suspend lambda with two behaviours chosen by kind. Kind 0 picks between two ExoMediaWrapper
 * values, returning the first unless it is null. Any other kind passes a String key and a
 * SortOrder to a new Yc.l_2. invoke builds a fresh instance for each call, stores the first two
 * arguments in it, ignores the third, takes the fourth as the continuation, and returns the body's
 * result directly.
 */
package app.classroom;

import app.api.SortOrder;
import app.classroom.player.ExoMediaWrapper;

public final class DownloadResultLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    /**
     * first and second are per-call copies set by invoke, so separate calls never share them.
     */
    public Object first;
    public Object second;
    public final int kind;

    public DownloadResultLambda(int arity, kotlin.coroutines.Continuation cont, int kind) {
        super(arity, cont);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                DownloadResultLambda lambda = new DownloadResultLambda(4, (kotlin.coroutines.Continuation) p4, 0);
                lambda.first = p1;
                lambda.second = p2;
                return lambda.invokeSuspend(kotlin.Unit.INSTANCE);
            }
            default: {
                DownloadResultLambda lambda = new DownloadResultLambda(4, (kotlin.coroutines.Continuation) p4, 1);
                lambda.first = p1;
                lambda.second = p2;
                return lambda.invokeSuspend(kotlin.Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object input) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(input);
                ExoMediaWrapper first = (ExoMediaWrapper) this.first;
                ExoMediaWrapper second = (ExoMediaWrapper) this.second;

                // Prefer the first value and fall back to the second.
                if (first == null) {

                } else {
                    second = first;
                }

                // Example: first null and second w gives w, both non-null gives first, and both
                // null gives null.
                return second;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(input);
                String key = (String) this.first;
                SortOrder sortOrder = (SortOrder) this.second;

                // first must be a String and second a SortOrder here, or the casts throw
                // ClassCastException.
                return new Yc.l_2(key, sortOrder);
            }
        }
    }
}
