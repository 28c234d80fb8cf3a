/*
 * Writes each InterestingCoursesState handed to it into recommendedCoursesState, using one
 * instance per value.
 */
package app.search.ui;

import app.belvalia.InterestingCoursesState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class StoreResultsB extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the state given to create until the body runs.
     */
    public Object L$0;
    public final SearchViewModel viewModel;

    public StoreResultsB(SearchViewModel searchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Anything other than an InterestingCoursesState or null fails this cast, and otherwise
        // the call runs the new instance immediately and returns Unit.
        StoreResultsB storeResultsB = (StoreResultsB) create((InterestingCoursesState) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        storeResultsB.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StoreResultsB storeResultsB = new StoreResultsB(this.viewModel, continuation);
        // The value is stored on the new copy, so separate emissions never share this field.
        storeResultsB.L$0 = obj;
        return storeResultsB;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        InterestingCoursesState interestingCoursesState = (InterestingCoursesState) this.L$0;
        // The latest state always wins, and a null value is written too.
        this.viewModel.recommendedCoursesState.setValue(interestingCoursesState);
        return Unit.INSTANCE;
    }
}
