/*
 * Receives each InterestingCoursesState passed to it and hands it to the view model's
 * relatedCourses holder. create copies the value into a new instance's item field, and invoke runs
 * that copy's body at once. The body has no suspension point, so it finishes before invoke returns
 * Unit.
 */
package app.classroom;

import app.belvalia.InterestingCoursesState;

public final class CollectFlowCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object item;
    public final ClassroomViewModel viewModel;

    public CollectFlowCoroutine(ClassroomViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        CollectFlowCoroutine collector = new CollectFlowCoroutine(this.viewModel, continuation);
        collector.item = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast throws ClassCastException if the value is not an InterestingCoursesState.
        CollectFlowCoroutine collector = (CollectFlowCoroutine) this.create(((InterestingCoursesState) value), ((kotlin.coroutines.Continuation) continuation));
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in result is rethrown here, before item is used.
        kotlin.ResultKt.throwOnFailure(result);
        InterestingCoursesState state = (InterestingCoursesState) this.item;
        this.viewModel.relatedCourses.o(state);
        return kotlin.Unit.INSTANCE;
    }
}
