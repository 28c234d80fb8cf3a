/*
 * Coroutine body that takes each InterestingCoursesState and hands the whole state to the owner's
 * moduleState through o. It then takes the state's second component as a Boolean, passes it
 * through NullSafeDefaults.orFalse and gives the result to proState.p. invoke runs the body at
 * once and returns Unit.
 */
package app.classroom;

import app.core2.NullSafeDefaults;
import app.belvalia.InterestingCoursesState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UpdateStateFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ClassroomViewModel owner;

    public UpdateStateFlow(ClassroomViewModel classroomViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = classroomViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateStateFlow updateStateFlow = new UpdateStateFlow(this.owner, continuation);
        updateStateFlow.value = obj;
        return updateStateFlow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateStateFlow updateStateFlow = (UpdateStateFlow) create((InterestingCoursesState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateStateFlow.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        InterestingCoursesState interestingCoursesState = (InterestingCoursesState) this.value;
        ClassroomViewModel classroomViewModel = this.owner;
        classroomViewModel.moduleState.o(interestingCoursesState);
        // second must be a Boolean or null; any other type throws ClassCastException here, after
        // moduleState has already been updated.
        Boolean pro = NullSafeDefaults.orFalse((Boolean) interestingCoursesState.second);
        kotlinx.coroutines.flow.MutableStateFlow proState = classroomViewModel.proState;
        proState.p(null, pro);
        return Unit.INSTANCE;
    }
}
