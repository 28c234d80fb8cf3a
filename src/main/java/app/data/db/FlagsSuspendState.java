/*
 * Keeps only a result and a label; invokeSuspend stores the result, sets label's sign bit and
 * calls r_2.c0 with nulls and 0.
 */
package app.data.db;

public final class FlagsSuspendState extends ed.c_2 {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return com.facebook.login.r_2.c0(null, null, null, 0, this);
    }

    public FlagsSuspendState(cd.e_2 completion) {
        super(completion);
    }
}
