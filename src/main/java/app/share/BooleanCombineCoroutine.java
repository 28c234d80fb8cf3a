/*
 * Suspend lambda that folds five Boolean inputs into one Boolean. Each invoke call creates a fresh
 * instance, copies the first five arguments into its fields and runs invokeSuspend on it at once.
 * The sixth argument is the continuation, and the body never suspends.
 */
package app.share;

import kotlin.Unit;

public final class BooleanCombineCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function6<Object, Object, Object, Object, Object, Object, Object> {
    public boolean hasErrors;
    public boolean hasPending;
    public boolean isBusy;
    public boolean isHidden;
    public boolean isLocked;

    public BooleanCombineCoroutine(kotlin.coroutines.Continuation continuation) {
        super(6, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // True when nothing is pending or any other flag is set. Example: pending true and the
        // other four false gives false; pending true and locked true gives true.
        return Boolean.valueOf(!this.hasPending || this.hasErrors || this.isBusy || this.isLocked || this.isHidden);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) arg6;
        // Each call gets a fresh instance, so calls running at the same time never share the flag
        // fields.
        BooleanCombineCoroutine booleanCombineCoroutine = new BooleanCombineCoroutine(continuation);
        booleanCombineCoroutine.hasPending = ((Boolean) arg1).booleanValue();
        booleanCombineCoroutine.hasErrors = ((Boolean) arg2).booleanValue();
        booleanCombineCoroutine.isBusy = ((Boolean) arg3).booleanValue();
        booleanCombineCoroutine.isLocked = ((Boolean) arg4).booleanValue();
        booleanCombineCoroutine.isHidden = ((Boolean) arg5).booleanValue();
        return booleanCombineCoroutine.invokeSuspend(Unit.INSTANCE);
    }
}
