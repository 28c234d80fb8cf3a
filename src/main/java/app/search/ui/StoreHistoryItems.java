/*
 * Runs once for each UserInfo handed to invoke, each time on a new instance that carries that
 * value into the view model.
 */
package app.search.ui;

import app.db.entity.UserInfo;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Copies each emitted UserInfo into _userInfo. The newest value overwrites the previous
 * one.
 */
public final class StoreHistoryItems extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the UserInfo passed to create until invokeSuspend reads it.
     */
    public Object L$0;
    public final SearchViewModel viewModel;

    public StoreHistoryItems(SearchViewModel searchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The argument must be a UserInfo or null, and anything else fails the cast before create
        // runs.
        StoreHistoryItems storeHistoryItems = (StoreHistoryItems) create((UserInfo) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        storeHistoryItems.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StoreHistoryItems storeHistoryItems = new StoreHistoryItems(this.viewModel, continuation);
        // The value is stored on the new instance, not this one, which keeps each emission
        // separate.
        storeHistoryItems.L$0 = obj;
        return storeHistoryItems;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // There is no null check, so a null UserInfo is written as it is and replaces the previous
        // value.
        this.viewModel.get_userInfo().setValue((UserInfo) this.L$0);
        return Unit.INSTANCE;
    }
}
