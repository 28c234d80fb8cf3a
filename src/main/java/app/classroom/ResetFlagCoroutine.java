/*
 * Coroutine body that sets the held MutableState to TRUE once when run, whatever it held before.
 * invoke creates a fresh instance over the same state and runs its invokeSuspend at once; with no
 * suspension point the write happens before invoke returns Unit.
 */
package app.classroom;

public final class ResetFlagCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState state;

    public ResetFlagCoroutine(androidx.compose.runtime.MutableState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ResetFlagCoroutine(this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast but unused; create ignores the value as well.
        ResetFlagCoroutine coroutine = (ResetFlagCoroutine) this.create(((kotlinx.coroutines.CoroutineScope) scope), ((kotlin.coroutines.Continuation) continuation));
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown and the state is left unchanged.
        kotlin.ResultKt.throwOnFailure(result);
        Boolean flag = Boolean.TRUE;
        this.state.setValue(flag);
        return kotlin.Unit.INSTANCE;
    }
}
