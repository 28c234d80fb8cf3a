package app.classroom;

/**
 * Coroutine body that calls action once and completes. The scope is only cast, never used.
 */
public final class RunActionCoroutine2 extends ed.i_2 implements ld.n_2 {
    public final ld.a_2 action;

    public RunActionCoroutine2(ld.a_2 action, cd.e_2 continuation) {
        this.action = action;
        super(2, continuation);
    }

    @Override
    public final cd.e_2 create(Object value, cd.e_2 continuation) {
        // value is dropped, and only action carries over.
        return new RunActionCoroutine2(this.action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RunActionCoroutine2 coroutine = (RunActionCoroutine2) this.create(((De.B_2) scope), ((cd.e_2) continuation));
        Yc.C_2 unit = Yc.C_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        dd.a_2 suspended = dd.a_2.COROUTINE_SUSPENDED;
        com.facebook.share.internal.d_2.G(result);
        // The result of action is discarded, and unit is always returned.
        this.action.invoke();
        return Yc.C_2.a;
    }
}
