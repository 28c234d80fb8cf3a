/*
 * Reports whether its argument is non-null, as a suspend lambda that returns a Boolean without
 * suspending.
 */
package app.classroom;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CommentCheckLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    /**
     * The arity i goes to SuspendLambda, but create always builds copies with arity 2.
     */
    public CommentCheckLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    public final Continuation create(Object obj, Continuation continuation) {
        CommentCheckLambda lambda = new CommentCheckLambda(2, continuation);
        lambda.value = obj;
        return lambda;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The cast to Unit throws for any other non-null argument, so value ends up as Unit or
        // null, giving true or false.
        return ((CommentCheckLambda) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(this.value != null);
    }
}
