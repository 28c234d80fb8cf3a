package app.classroom;

/**
 * When run, reads count's current value and passes it to onResult as an Integer.
 */
public final class SelectedCountForwardCoroutine extends ed.i_2 implements ld.n_2 {
    public final ld.k onResult;
    public final e0.R0_2 count;

    public SelectedCountForwardCoroutine(ld.k onResult, e0.R0_2 count, cd.e_2 cont) {
        super(2, cont);
        this.onResult = onResult;
        this.count = count;
    }

    @Override
    public final cd.e_2 create(Object value, cd.e_2 cont) {
        // The launch value is dropped, since this coroutine never uses it.
        return new SelectedCountForwardCoroutine(onResult, count, cont);
    }

    @Override
    public final Object invoke(Object p1, Object cont) {
        SelectedCountForwardCoroutine coroutine = (SelectedCountForwardCoroutine) create(p1, (cd.e_2) cont);
        coroutine.invokeSuspend(Yc.C_2.a);
        return Yc.C_2.a;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        dd.a_2 suspended = dd.a_2.COROUTINE_SUSPENDED;
        com.facebook.share.internal.d_2.G(input);
        // The value is read when the coroutine runs, not when it is built. A non-integer Number is
        // truncated to int.
        Integer num = new Integer(((Number) count.getValue()).intValue());
        this.onResult.invoke(num);
        return Yc.C_2.a;
    }

}
