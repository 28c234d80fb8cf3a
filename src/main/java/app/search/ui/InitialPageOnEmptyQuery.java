/*
 * Switches the search view model to its initial page whenever the query it receives is empty.
 */
package app.search.ui;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class InitialPageOnEmptyQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the query String passed to create.
     */
    public Object L$0;
    public final SearchViewModel viewModel;

    public InitialPageOnEmptyQuery(SearchViewModel searchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A new instance is created for each query and run immediately, and the call returns Unit.
        InitialPageOnEmptyQuery initialPageOnEmptyQuery = (InitialPageOnEmptyQuery) create((String) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        initialPageOnEmptyQuery.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InitialPageOnEmptyQuery initialPageOnEmptyQuery = new InitialPageOnEmptyQuery(this.viewModel, continuation);
        initialPageOnEmptyQuery.L$0 = obj;
        return initialPageOnEmptyQuery;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Only a zero-length query counts, so "" switches to InitialPage while " " has length 1
        // and leaves the page unchanged, because nothing is trimmed.
        if (((String) this.L$0).length() == 0) {
            // setPage is the only state this body touches.
            this.viewModel.setPage(ScreenState.InitialPage);
        }
        return Unit.INSTANCE;
    }
}
