package app.classroom;

/**
 * Calls b() on the player once per run. The scope passed to create is ignored.
 */
public final class ReleaseEffect extends ed.i_2 implements ld.n_2 {
    public final w0.p_2 player;

    public ReleaseEffect(w0.p_2 player, cd.e_2 continuation) {
        super(2, continuation);
        this.player = player;
    }

    @Override
    public final cd.e_2 create(Object obj, cd.e_2 continuation) {
        return new ReleaseEffect(player, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReleaseEffect effect = (ReleaseEffect) create((De.B_2) obj, (cd.e_2) obj2);
        Yc.C_2 unit = Yc.C_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dd.a_2 suspended = dd.a_2.COROUTINE_SUSPENDED;
        com.facebook.share.internal.d_2.G(obj);

        this.player.b();
        return Yc.C_2.a;
    }
}
