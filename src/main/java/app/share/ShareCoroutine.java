/*
 * Suspend lambda that passes its captured channel string to onShare. create copies the captured
 * values into a new instance, and invoke runs that copy's body at once without suspending, always
 * returning Unit.
 */
package app.share;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class ShareCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String channel;
    public final kotlin.jvm.functions.Function1 onShare;
    public ShareCoroutine(kotlin.coroutines.Continuation continuation, String str, kotlin.jvm.functions.Function1 function1) {
        super(2, continuation);
        this.onShare = function1;
        this.channel = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object completion, kotlin.coroutines.Continuation continuation) {
        return new ShareCoroutine(continuation, this.channel, this.onShare);
    }

    @Override
    public final Object invoke(Object completion, Object obj) {
        // The first argument must be a CoroutineScope, or this cast throws.
        ShareCoroutine shareCoroutine = (ShareCoroutine) create((CoroutineScope) completion, (kotlin.coroutines.Continuation) obj);
        Unit unit = Unit.INSTANCE;
        shareCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // onShare receives the channel string itself, and any value it returns is dropped.
        this.onShare.invoke(this.channel);
        return Unit.INSTANCE;
    }
}
