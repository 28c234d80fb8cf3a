/*
 * Copies the Boolean held by one Compose state into another each time it runs. create ignores the
 * coroutine scope it gets and builds a new instance with the same two states. invoke runs
 * invokeSuspend directly and returns Unit.
 */
package app.classroom;

public final class FlowCopyEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState source;
    public final androidx.compose.runtime.MutableState target;

    public FlowCopyEffect(androidx.compose.runtime.MutableState source, androidx.compose.runtime.MutableState target, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.target = target;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FlowCopyEffect(source, target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FlowCopyEffect effect = (FlowCopyEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        Boolean value = (Boolean) source.getValue();
        // The unboxing call throws NullPointerException if source holds null, so target is only
        // ever written with a non-null Boolean. A non-Boolean value fails at the cast.
        value.booleanValue();
        target.setValue(value);

        return kotlin.Unit.INSTANCE;
    }
}
