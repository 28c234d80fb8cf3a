/*
 * Forwards a new playback position to ClassroomFragment.updateMarkedState, acting as a
 * two-argument suspend lambda. create copies the incoming Number into position as a long, invoke
 * runs a fresh copy, and invokeSuspend makes the single call and returns Unit without suspending.
 */
package app.classroom;

import com.belvalia.belvalia.ui.classroom.ClassroomFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClassroomSeekLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClassroomFragment fragment;
    public long position;

    public ClassroomSeekLambda(ClassroomFragment classroomFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = classroomFragment;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        ClassroomSeekLambda lambda = new ClassroomSeekLambda(this.fragment, continuation);
        lambda.position = ((Number) obj).longValue();
        return lambda;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ClassroomSeekLambda) create(Long.valueOf(((Number) obj).longValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        long j = this.position;
        // Mask 6 (binary 110) asks for the defaults of both trailing parameters, so only the
        // position j is supplied; TimeBarMarkersLambda passes 2 so that it can supply its list.
        ClassroomFragment.updateMarkedState$default(this.fragment, j, false, null, 6);
        return Unit.INSTANCE;
    }
}
