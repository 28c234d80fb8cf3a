package app.classroom;

/**
 * Returns the OR of two boolean inputs. The continuation only goes to the fresh instance, and the
 * check itself never suspends.
 */
public final class EitherFlagCheck extends ed.i_2 implements ld.o_2 {
    public boolean first;
    public boolean second;

    public EitherFlagCheck(int arity, cd.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean m = ((Boolean) obj).booleanValue();
        boolean z = ((Boolean) obj2).booleanValue();

        EitherFlagCheck check = new EitherFlagCheck(3, (cd.e_2) obj3);
        check.first = m;
        check.second = z;

        return check.invokeSuspend(Yc.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dd.a_2 suspended = dd.a_2.COROUTINE_SUSPENDED;
        com.facebook.share.internal.d_2.G(obj);

        boolean a = this.first;
        boolean b = this.second;

        return Boolean.valueOf(a || b);
    }
}
