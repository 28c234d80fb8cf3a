/*
 * Pushes each CourseDetail handed to this two-argument suspend lambda into the view model's
 * filterState. invoke first calls create, which builds a fresh instance holding the same view
 * model and stores the argument in value, then runs invokeSuspend on that copy. The body never
 * suspends: it rethrows a failed resume result and returns Unit.
 */
package announcement;

import course2.CourseDetail;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ActionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final CourseSearchViewModel viewModel;

    public ActionCollector(CourseSearchViewModel courseSearchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = courseSearchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ActionCollector actionCollector = new ActionCollector(this.viewModel, continuation);
        actionCollector.value = obj;
        return actionCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The CourseDetail cast throws for any other argument type before filterState is touched.
        return ((ActionCollector) create((CourseDetail) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.filterState.update((CourseDetail) this.value);
        return Unit.INSTANCE;
    }
}
