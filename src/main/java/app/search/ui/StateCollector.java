/*
 * Collector body that copies each InterestingCoursesState emission into the view model. create
 * stores the emitted value in state on a fresh instance, and invoke then runs invokeSuspend, which
 * finishes without suspending. On an ERROR state the failure is first published as a BaseApiFailed
 * on statusState; every emission, error or not, then becomes the new value of searchProductsState.
 */
package app.search.ui;

import app.belvalia.InterestingCoursesState;
import app.belvalia.LoadState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the emission handed to create; read once by invokeSuspend.
     */
    public Object state;
    public final SearchViewModel viewModel;

    public StateCollector(SearchViewModel searchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateCollector stateCollector = new StateCollector(this.viewModel, continuation);
        stateCollector.state = obj;
        return stateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateCollector stateCollector = (StateCollector) create((InterestingCoursesState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        InterestingCoursesState interestingCoursesState = (InterestingCoursesState) this.state;
        SearchViewModel searchViewModel = this.viewModel;
        // Example: an ERROR emission writes statusState first and searchProductsState second,
        // while a LOADING emission only updates searchProductsState and leaves any earlier
        // statusState value in place.
        if (interestingCoursesState.state == LoadState.ERROR) {
            BaseApiFailed baseApiFailed = new BaseApiFailed(interestingCoursesState.getError());
            MutableStateFlow stateFlow = searchViewModel.statusState;
            stateFlow.setValue(baseApiFailed);
        }
        MutableStateFlow stateFlow2 = searchViewModel.searchProductsState;
        stateFlow2.setValue(interestingCoursesState);
        return Unit.INSTANCE;
    }
}
