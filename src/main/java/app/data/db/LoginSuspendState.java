/*
 * Holds a LearningDao and one other object for retryUntilDone; invokeSuspend stores the result,
 * sets label's sign bit and calls retryUntilDone again with this state.
 */
package app.data.db;

import app.compose.util.ComposeUtilsKt;

public final class LoginSuspendState extends ed.c_2 {
    public LearningDao L$0;
    public Object L$1;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ComposeUtilsKt.retryUntilDone(null, null, this);
    }

    public LoginSuspendState(cd.e_2 completion) {
        super(completion);
    }
}
