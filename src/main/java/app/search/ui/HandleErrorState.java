/*
 * Turns each error handed to it into a BaseApiFailed status on the view model's statusState.
 */
package app.search.ui;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

public final class HandleErrorState extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the Throwable given to create, which invokeSuspend reads once.
     */
    public Object L$0;
    public final SearchViewModel viewModel;

    public HandleErrorState(SearchViewModel searchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance for each error and runs it at once, returning Unit when it
        // completes.
        HandleErrorState handleErrorState = (HandleErrorState) create((Throwable) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        handleErrorState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HandleErrorState handleErrorState = new HandleErrorState(this.viewModel, continuation);
        handleErrorState.L$0 = obj;
        return handleErrorState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.L$0;
        // A null error leaves the status as it was, and only non-null errors replace it.
        if (th != null) {
            MutableStateFlow mutableStateFlow = this.viewModel.statusState;
            BaseApiFailed baseApiFailed = new BaseApiFailed(th);
            // The getClass call throws NullPointerException if statusState is null, before any
            // value is set.
            mutableStateFlow.getClass();
            // Each error overwrites the previous status, so only the latest failure is visible.
            mutableStateFlow.setValue(baseApiFailed);
        }
        return Unit.INSTANCE;
    }
}
