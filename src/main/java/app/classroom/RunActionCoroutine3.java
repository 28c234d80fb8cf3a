/*
 * Executes a Function0 once as a coroutine body. invoke obtains a new instance from create, which
 * reuses the stored action, and calls invokeSuspend on it without suspending; the action therefore
 * runs to completion before invoke hands back Unit.
 */
package app.classroom;

public final class RunActionCoroutine3 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 action;

    public RunActionCoroutine3(kotlin.jvm.functions.Function0 action, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The value passed to create plays no part; each copy holds the same action reference.
        return new RunActionCoroutine3(this.action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RunActionCoroutine3 coroutine = (RunActionCoroutine3) this.create(((kotlinx.coroutines.CoroutineScope) scope), ((kotlin.coroutines.Continuation) continuation));
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, and the action then never runs.
        kotlin.ResultKt.throwOnFailure(result);
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
