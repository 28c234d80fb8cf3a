/*
 * Continuation for ClassroomViewModel.restoreLastViewed: invokeSuspend stores the result and
 * re-enters restoreLastViewed with itself.
 */
package app.classroom;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final ClassroomViewModel owner;
    public String key;
    public int label;
    public ClassroomViewModel repo;
    public Object result;

    public LoadContinuation(ClassroomViewModel classroomViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = classroomViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so 0 becomes 0x80000000 and the lower
        // bits stay.
        this.label |= Integer.MIN_VALUE;
        return this.owner.restoreLastViewed(this);
    }
}
