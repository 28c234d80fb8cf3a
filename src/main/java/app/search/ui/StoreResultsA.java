/*
 * Copies each InterestingCoursesState it receives into the view model's searchCoursesState,
 * running once per value.
 */
package app.search.ui;

import app.belvalia.InterestingCoursesState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class StoreResultsA extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the state passed to create, kept on the new instance until invokeSuspend reads it.
     */
    public Object L$0;
    public final SearchViewModel viewModel;

    public StoreResultsA(SearchViewModel searchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance for the value and runs it at once, and Unit comes back whatever
        // the state was.
        StoreResultsA storeResultsA = (StoreResultsA) create((InterestingCoursesState) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        storeResultsA.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StoreResultsA storeResultsA = new StoreResultsA(this.viewModel, continuation);
        // Each value lives on its own instance, so one emission cannot overwrite another's pending
        // value.
        storeResultsA.L$0 = obj;
        return storeResultsA;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        InterestingCoursesState interestingCoursesState = (InterestingCoursesState) this.L$0;
        // The new state replaces the old one outright, null included, with no comparison or
        // merging.
        this.viewModel.searchCoursesState.setValue(interestingCoursesState);
        return Unit.INSTANCE;
    }
}
