/*
 * Suspend lambda that accepts a ZonedDateTime and ignores it. invoke makes a fresh copy through
 * create, runs its body, and returns Unit without suspending.
 */
package app.navigation;

import j$.time.ZonedDateTime;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.facebook.share.internal.d_2;

public final class ZonedDateTimeContinuation extends SuspendLambda implements Function2 {
    public ZonedDateTimeContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The argument is discarded, so no state reaches the copy.
        return new ZonedDateTimeContinuation(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.G(obj);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Any first argument that is not a ZonedDateTime fails the cast with ClassCastException.
        ZonedDateTimeContinuation zonedDateTimeContinuation = (ZonedDateTimeContinuation) create((ZonedDateTime) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        zonedDateTimeContinuation.invokeSuspend(unit);
        return unit;
    }
}
