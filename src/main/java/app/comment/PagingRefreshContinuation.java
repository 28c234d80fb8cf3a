/*
 * Coroutine body that asks a paged list to reload. invoke creates a fresh instance that shares the
 * captured LazyPagingItems and then runs its invokeSuspend directly. invokeSuspend calls refresh
 * and returns Unit without suspending, so the refresh happens inside the invoke call on the
 * caller's thread.
 */
package app.comment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The scope is ignored. Each run calls refresh() on the captured lazy items exactly once.
 */
public final class PagingRefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This is the only state. create passes it to each new instance, so every run targets the same
     * paged list.
     */
    public final androidx.paging.compose.LazyPagingItems lazyItems;

    public PagingRefreshContinuation(androidx.paging.compose.LazyPagingItems lazyItems, Continuation continuation) {
        super(2, continuation);
        this.lazyItems = lazyItems;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new PagingRefreshContinuation(lazyItems, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is cast to CoroutineScope; a non-null value of another type throws
        // ClassCastException even though the scope is not used afterwards.
        PagingRefreshContinuation cont = (PagingRefreshContinuation)
                create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;

        cont.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result throws here, so a failed resume never triggers a reload.
        kotlin.ResultKt.throwOnFailure(result);
        lazyItems.refresh();
        return Unit.INSTANCE;
    }
}
