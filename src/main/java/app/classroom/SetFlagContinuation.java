/*
 * Saved state for a suspended ClassroomViewModel.persistLectureUrl call, keeping viewModelRef and
 * id while suspended. Resuming stores the result, flags the label and calls persistLectureUrl
 * again with null, false and itself.
 */
package app.classroom;

public final class SetFlagContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public ClassroomViewModel viewModelRef;
    public String id;

    public final ClassroomViewModel viewModel;

    public SetFlagContinuation(ClassroomViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl cont) {
        super(cont);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.persistLectureUrl(null, false, this);
    }
}
