/*
 * Pushes a boolean into the enabledFlow of a ClassroomViewModel, acting as a two-argument suspend
 * lambda. invoke builds a fresh instance through create, which stores the incoming Boolean in
 * enabled. It then runs invokeSuspend on that instance, which hands the value to the flow and
 * returns Unit without suspending.
 */
package app.classroom;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BooleanPostLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;
    public final ClassroomViewModel repo;

    public BooleanPostLambda(ClassroomViewModel repo, Continuation continuation) {
        super(2, continuation);
        this.repo = repo;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        BooleanPostLambda lambda = new BooleanPostLambda(this.repo, continuation);
        lambda.enabled = ((Boolean) obj).booleanValue();
        return lambda;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        return ((BooleanPostLambda) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        boolean z = this.enabled;
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.repo.enabledFlow;
        Boolean boolS = z;
        // getClass() throws NullPointerException here if enabledFlow is null, before p is reached.
        mutableStateFlow.getClass();
        mutableStateFlow.p(null, boolS);
        return Unit.INSTANCE;
    }
}
