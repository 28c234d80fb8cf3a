package app.classroom;

import app.db.entity.NoteEntity;

/**
 * Passes the NoteEntity fixed at construction to callback, once per run.
 */
public final class InvokeWithValueCoroutine extends ed.i_2 implements ld.n_2 {
    public final ld.k callback;
    public final NoteEntity argument;

    public InvokeWithValueCoroutine(ld.k callback, NoteEntity argument, cd.e_2 cont) {
        super(2, cont);
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final cd.e_2 create(Object value, cd.e_2 cont) {
        // The launch value is dropped. Only callback and argument carry over to the new instance.
        return new InvokeWithValueCoroutine(callback, argument, cont);
    }

    @Override
    public final Object invoke(Object p1, Object cont) {
        InvokeWithValueCoroutine coroutine = (InvokeWithValueCoroutine) create(p1, (cd.e_2) cont);
        coroutine.invokeSuspend(Yc.C_2.a);
        return Yc.C_2.a;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        dd.a_2 suspended = dd.a_2.COROUTINE_SUSPENDED;
        com.facebook.share.internal.d_2.G(input);
        this.callback.invoke(argument);
        return Yc.C_2.a;
    }

}
