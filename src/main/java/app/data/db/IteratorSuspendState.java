/*
 * Saves a database, two Chapter values, an iterator and an int across suspension; invokeSuspend
 * stores the result, sets label's sign bit and calls r_2.b0 again.
 */
package app.data.db;

import com.belvalia.belvalia.data.BelvaliaDatabase;
import course2.Chapter;

import java.util.Iterator;

public final class IteratorSuspendState extends ed.c_2 {
    public BelvaliaDatabase L$0;
    public Chapter L$1;
    public Chapter L$2;
    public Iterator L$3;
    public int I$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return com.facebook.login.r_2.b0(null, null, null, 0, this);
    }

    public IteratorSuspendState(cd.e_2 completion) {
        super(completion);
    }
}
