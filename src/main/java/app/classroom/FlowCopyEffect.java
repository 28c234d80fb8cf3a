package app.classroom;

public final class FlowCopyEffect extends ed.i_2 implements ld.n_2 {
    public final e0.Z_2 source;
    public final e0.Z_2 target;

    public FlowCopyEffect(e0.Z_2 source, e0.Z_2 target, cd.e_2 continuation) {
        super(2, continuation);
        this.source = source;
        this.target = target;
    }

    @Override
    public final cd.e_2 create(Object obj, cd.e_2 continuation) {
        return new FlowCopyEffect(source, target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FlowCopyEffect effect = (FlowCopyEffect) create((De.B_2) obj, (cd.e_2) obj2);
        Yc.C_2 unit = Yc.C_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dd.a_2 suspended = dd.a_2.COROUTINE_SUSPENDED;
        com.facebook.share.internal.d_2.G(obj);

        // Copies the current value once per run and does not follow later changes to source. A
        // null source value throws when unboxed.
        Boolean value = (Boolean) source.getValue();
        value.booleanValue();
        target.setValue(value);

        return Yc.C_2.a;
    }
}
