/*
 * Continuation that, when resumed, re-enters ClassroomViewModel.loadLecture with itself as the
 * continuation argument.
 */
package app.classroom;

import course2.Lecture;

public final class StateResumeContinuation
extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ClassroomViewModel self;
    public kotlinx.coroutines.CoroutineScope scope;
    public Lecture lecture;
    public String key;
    public ClassroomViewModel target;
    public boolean flag;
    public Object result;
    public int label;
    public final ClassroomViewModel viewModel;

    public StateResumeContinuation(ClassroomViewModel classroomViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = classroomViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Stores the resumed value and sets label's sign bit before re-entering. loadLecture
        // receives only null and false besides this object.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadLecture(null, null, false, null, this);
    }
}
