/*
 * Coroutine body that takes each InterestingCoursesState it is given and hands it to the owner
 * view model's selectedModuleId through its j method. create copies the owner into a new instance
 * and stores the incoming value. invoke then runs invokeSuspend immediately and returns Unit,
 * since the body does not suspend.
 */
package app.classroom;

import app.belvalia.InterestingCoursesState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ForwardSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ClassroomViewModel owner;

    public ForwardSuspend(ClassroomViewModel classroomViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = classroomViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ForwardSuspend forwardSuspend = new ForwardSuspend(this.owner, continuation);
        forwardSuspend.value = obj;
        return forwardSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ForwardSuspend forwardSuspend = (ForwardSuspend) create((InterestingCoursesState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        forwardSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before the state is forwarded.
        kotlin.ResultKt.throwOnFailure(obj);
        InterestingCoursesState interestingCoursesState = (InterestingCoursesState) this.value;
        this.owner.selectedModuleId.j(interestingCoursesState);
        return Unit.INSTANCE;
    }
}
