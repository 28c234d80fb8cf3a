/*
 * Runs a FlagSetterLambda once as the body of a coroutine. invoke makes a new instance through
 * create around the same action and calls its invokeSuspend directly; because there is nothing to
 * suspend on, the action finishes before invoke returns Unit.
 */
package app.classroom;

import app.checkout.FlagSetterLambda;

public final class RunActionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FlagSetterLambda action;

    public RunActionCoroutine(FlagSetterLambda action, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Every instance shares the one action given to the original; the value argument is
        // dropped.
        return new RunActionCoroutine(this.action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RunActionCoroutine coroutine = (RunActionCoroutine) this.create(((kotlinx.coroutines.CoroutineScope) scope), ((kotlin.coroutines.Continuation) continuation));
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If result holds a failure it is rethrown and the action is not called.
        kotlin.ResultKt.throwOnFailure(result);
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
