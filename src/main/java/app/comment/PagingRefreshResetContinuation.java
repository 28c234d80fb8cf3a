/*
 * Coroutine body that reloads a paged list and then sets the course view model's loadingState to
 * false. create copies both captured references into a new instance, and invoke runs that
 * instance's invokeSuspend at once and returns Unit. invokeSuspend does both steps in order
 * without suspending.
 */
package app.comment;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagingRefreshResetContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.paging.compose.LazyPagingItems lazyItems;
    /**
     * The owner of loadingState, kept so that the flag can be cleared after each refresh.
     */
    public final CourseViewModel viewModel;

    public PagingRefreshResetContinuation(androidx.paging.compose.LazyPagingItems lazyItems, CourseViewModel viewModel,
                                          Continuation continuation) {
        super(2, continuation);
        this.lazyItems = lazyItems;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new PagingRefreshResetContinuation(lazyItems, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PagingRefreshResetContinuation cont = (PagingRefreshResetContinuation)
                create((CoroutineScope) scope, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;
        cont.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result throws here, before either step, so neither the reload nor the flag
        // reset happens.
        kotlin.ResultKt.throwOnFailure(result);

        // refresh() runs before loadingState is set to false, so the flag is cleared only after this
        // call returns.
        this.lazyItems.refresh();

        MutableStateFlow flow = this.viewModel.loadingState;
        Boolean value = Boolean.FALSE;
        // Whatever the result of refresh(), loadingState always ends as false.
        flow.setValue(value);

        return Unit.INSTANCE;
    }
}
