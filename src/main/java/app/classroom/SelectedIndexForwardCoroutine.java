/*
 * Forwards the integer currently held by a Compose State to onResult when the body runs. create
 * ignores its incoming value and keeps only onResult and count, so later runs see later values of
 * count. invoke runs a fresh copy immediately and always returns Unit.
 */
package app.classroom;

public final class SelectedIndexForwardCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1 onResult;
    public final androidx.compose.runtime.State count;

    public SelectedIndexForwardCoroutine(kotlin.jvm.functions.Function1 onResult, androidx.compose.runtime.State count, kotlin.coroutines.Continuation cont) {
        super(2, cont);
        this.onResult = onResult;
        this.count = count;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation cont) {
        return new SelectedIndexForwardCoroutine(onResult, count, cont);
    }

    @Override
    public final Object invoke(Object p1, Object cont) {
        SelectedIndexForwardCoroutine coroutine = (SelectedIndexForwardCoroutine) create(p1, (kotlin.coroutines.Continuation) cont);
        coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(input);
        // Any Number is accepted and truncated by intValue, so 4.9 gives 4. A value that is not a
        // Number throws ClassCastException.
        Integer index = new Integer(((Number) count.getValue()).intValue());
        this.onResult.invoke(index);
        return kotlin.Unit.INSTANCE;
    }
}
