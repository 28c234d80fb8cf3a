/*
 * Reads the current integer value of a Compose State and passes it to onResult. The read happens
 * when the body runs, not when the object is built, and create ignores its incoming value. Each
 * run therefore reports whatever count holds at that moment. invoke discards onResult's return
 * value and gives Unit.
 */
package app.classroom;

public final class SelectedCountForwardCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1 onResult;
    public final androidx.compose.runtime.State count;

    public SelectedCountForwardCoroutine(kotlin.jvm.functions.Function1 onResult, androidx.compose.runtime.State count, kotlin.coroutines.Continuation cont) {
        super(2, cont);
        this.onResult = onResult;
        this.count = count;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation cont) {
        return new SelectedCountForwardCoroutine(onResult, count, cont);
    }

    @Override
    public final Object invoke(Object p1, Object cont) {
        SelectedCountForwardCoroutine coroutine = (SelectedCountForwardCoroutine) create(p1, (kotlin.coroutines.Continuation) cont);
        coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(input);
        // count must hold a Number. intValue truncates, so a value of 2.7 becomes 2.
        Integer num = new Integer(((Number) count.getValue()).intValue());
        this.onResult.invoke(num);
        return kotlin.Unit.INSTANCE;
    }

}
