/*
 * Stores the value passed to invokeSuspend in result, sets bit 31 (the sign bit) of labelState,
 * then calls d_2.K with three nulls and this object and returns what K returns.
 */
package app.data.db;

import java.util.List;

public final class ContinuationWrapper extends ed.c_2 {
    public List items;
    public Object result;
    public AppInfoBuilder sessionOwner;
    public int labelState;

    public ContinuationWrapper(cd.e_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return com.facebook.share.internal.d_2.K(null, null, null, this);
    }
}
