package app.classroom;

/**
 * Coroutine body that sets state to TRUE once when run. The scope is only cast, never used.
 */
public final class ResetFlagCoroutine extends ed.i_2 implements ld.n_2 {
    public final e0.Z_2 state;

    public ResetFlagCoroutine(e0.Z_2 state, cd.e_2 continuation) {
        this.state = state;
        super(2, continuation);
    }

    @Override
    public final cd.e_2 create(Object value, cd.e_2 continuation) {
        // value is dropped, and only state carries over.
        return new ResetFlagCoroutine(this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ResetFlagCoroutine coroutine = (ResetFlagCoroutine) this.create(((De.B_2) scope), ((cd.e_2) continuation));
        Yc.C_2 unit = Yc.C_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        dd.a_2 suspended = dd.a_2.COROUTINE_SUSPENDED;
        com.facebook.share.internal.d_2.G(result);
        Boolean flag = Boolean.TRUE;
        this.state.setValue(flag);
        return Yc.C_2.a;
    }
}
