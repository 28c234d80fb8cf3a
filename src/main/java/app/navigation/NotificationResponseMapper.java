/*
 * Suspend lambda that wraps a NotificationResponse in a DataHolder. invoke binds the value to a
 * fresh copy through create, then that copy's invokeSuspend builds the holder from the bound value
 * without suspending.
 */
package app.navigation;

import com.belvalia.belvalia.data.apiresponses.NotificationResponse;

import app.course.paging.DataHolder;

import kotlin.coroutines.Continuation;

import com.facebook.share.internal.d_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class NotificationResponseMapper extends SuspendLambda implements Function2 {
    /**
     * Set only by create; an instance made by the constructor alone keeps it null.
     */
    public Object input;

    public NotificationResponseMapper(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        NotificationResponseMapper notificationResponseMapper = new NotificationResponseMapper(2, continuation);
        notificationResponseMapper.input = value;
        return notificationResponseMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.G(result);
        return new DataHolder((NotificationResponse) this.input);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value is cast to NotificationResponse before binding, so any other type throws
        // ClassCastException.
        return ((NotificationResponseMapper) create((NotificationResponse) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
