/*
 * Wraps a no-argument action as a two-argument suspend lambda. invoke builds a fresh copy bound to
 * the given continuation through create, then runs invokeSuspend on it, which calls the action
 * once and returns Unit without suspending.
 */
package app.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.facebook.share.internal.d_2;

public final class ActionInvokeContinuation extends SuspendLambda implements Function2 {
    /**
     * The callback run on each invocation; create hands it unchanged to every new copy.
     */
    public final Function0 action;

    public ActionInvokeContinuation(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.action = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActionInvokeContinuation(this.action, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.G(obj);
        this.action.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is cast to CoroutineScope, so passing any other type throws
        // ClassCastException.
        ActionInvokeContinuation actionInvokeContinuation = (ActionInvokeContinuation) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        actionInvokeContinuation.invokeSuspend(unit);
        return unit;
    }
}
