/*
 * Resumption frame for ClassroomViewModel.loadClassroom: it stores the result, sets the sign bit
 * of state, and calls loadClassroom again with owner and this frame.
 */
package app.classroom;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClassroomLoadContinuation extends ContinuationImpl {
    public Object mutable;
    public Object result;
    public int state;
    public final ClassroomViewModel owner;

    public ClassroomLoadContinuation(ClassroomViewModel x, ContinuationImpl c) {
        super(c);
        owner = x;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return ClassroomViewModel.loadClassroom(owner, this);
    }
}
