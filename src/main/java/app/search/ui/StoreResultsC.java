/*
 * Pushes every InterestingCoursesState it receives into popularCoursesState, creating one instance
 * per value, so the state holds the most recent value.
 */
package app.search.ui;

import app.belvalia.InterestingCoursesState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class StoreResultsC extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the InterestingCoursesState passed to create, which invokeSuspend reads once.
     */
    public Object L$0;
    public final SearchViewModel viewModel;

    public StoreResultsC(SearchViewModel searchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Casts the argument, creates a fresh copy carrying the value, runs it at once and returns
        // Unit.
        StoreResultsC storeResultsC = (StoreResultsC) create((InterestingCoursesState) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        storeResultsC.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StoreResultsC storeResultsC = new StoreResultsC(this.viewModel, continuation);
        // Keeping the value on the new copy leaves this instance free for the next emission.
        storeResultsC.L$0 = obj;
        return storeResultsC;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        InterestingCoursesState interestingCoursesState = (InterestingCoursesState) this.L$0;
        // Overwrites popularCoursesState outright, with no check for null or for an unchanged
        // value.
        this.viewModel.popularCoursesState.setValue(interestingCoursesState);
        return Unit.INSTANCE;
    }
}
