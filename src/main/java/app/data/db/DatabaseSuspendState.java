/*
 * Holds a suspended call's saved locals (a database, two objects and an int) plus its result and
 * label; invokeSuspend stores the result, sets label's sign bit and calls r_2.s again.
 */
package app.data.db;

import com.belvalia.belvalia.data.BelvaliaDatabase;

public final class DatabaseSuspendState extends ed.c_2 {
    public BelvaliaDatabase L$0;
    public Object L$1;
    public Object L$2;
    public int I$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return com.facebook.login.r_2.s(null, null, null, this);
    }

    public DatabaseSuspendState(cd.e_2 completion) {
        super(completion);
    }
}
