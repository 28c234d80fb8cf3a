/*
 * Saves one object and two LectureVideo values across suspension; invokeSuspend stores the result,
 * sets label's sign bit and calls r_2.r with nulls and this state.
 */
package app.data.db;

import course2.LectureVideo;

public final class SuspendResultState extends ed.c_2 {
    public Object L$0;
    public LectureVideo L$1;
    public LectureVideo L$2;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return com.facebook.login.r_2.r(null, null, this);
    }

    public SuspendResultState(cd.e_2 completion) {
        super(completion);
    }
}
