/*
 * Combines two Boolean inputs with a logical OR. invoke copies them into a new instance on the
 * given continuation and runs invokeSuspend at once.
 */
package app.classroom;

public final class EitherFlagCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public boolean first;
    public boolean second;

    public EitherFlagCheck(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean m = ((Boolean) obj).booleanValue();
        boolean z = ((Boolean) obj2).booleanValue();

        EitherFlagCheck check = new EitherFlagCheck(3, (kotlin.coroutines.Continuation) obj3);
        check.first = m;
        check.second = z;

        return check.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        boolean a = this.first;
        boolean b = this.second;

        // For example, false and true yield true; only two false inputs yield false. Each call
        // works on its own copy, so the fields of separate calls never mix.
        return Boolean.valueOf(a || b);
    }
}
