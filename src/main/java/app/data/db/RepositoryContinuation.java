/*
 * Holds the suspended state of one call. invokeSuspend stores the resumed value, sets
 * suspendState's sign bit as a resume flag, and re-enters d4.z_2.d with this object.
 */
package app.data.db;

import course2.Promotion;

public final class RepositoryContinuation extends ed.c_2 {
    public Object source;
    public Promotion promotion;
    public Promotion otherPromotion;
    public Object result;
    public int suspendState;

    public RepositoryContinuation(cd.e_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return d4.z_2.d(null, null, this);
    }
}
