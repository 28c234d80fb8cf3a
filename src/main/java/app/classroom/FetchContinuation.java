/*
 * Continuation for ClassroomViewModel.resolveSeekTime: invokeSuspend stores the result and
 * re-enters that function with itself.
 */
package app.classroom;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public int label;
    public final ClassroomViewModel repo;
    public ClassroomViewModel sourceRepo;
    public Object result;

    public FetchContinuation(ClassroomViewModel repo, ContinuationImpl continuation) {
        super(continuation);
        this.repo = repo;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return ClassroomViewModel.resolveSeekTime(this.repo, this);
    }
}
