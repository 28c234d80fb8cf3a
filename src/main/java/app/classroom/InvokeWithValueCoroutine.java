/*
 * Calls callback with one NoteEntity captured at construction and returns Unit. create ignores its
 * incoming value and copies only callback and argument, so every run passes the same NoteEntity.
 * invoke runs the copy at once and discards whatever callback returns.
 */
package app.classroom;

import app.db.entity.NoteEntity;

public final class InvokeWithValueCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1 callback;
    /**
     * Fixed for the life of this object and of each copy that create makes.
     */
    public final NoteEntity argument;

    public InvokeWithValueCoroutine(kotlin.jvm.functions.Function1 callback, NoteEntity argument, kotlin.coroutines.Continuation cont) {
        super(2, cont);
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation cont) {
        return new InvokeWithValueCoroutine(callback, argument, cont);
    }

    @Override
    public final Object invoke(Object p1, Object cont) {
        InvokeWithValueCoroutine coroutine = (InvokeWithValueCoroutine) create(p1, (kotlin.coroutines.Continuation) cont);
        coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(input);
        // callback is an untyped Function1, so it must accept a NoteEntity. A null argument is
        // passed on unchanged.
        this.callback.invoke(argument);
        return kotlin.Unit.INSTANCE;
    }

}
