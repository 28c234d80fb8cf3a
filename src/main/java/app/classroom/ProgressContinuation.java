/*
 * Saved state for a suspended ClassroomViewModel.updatePlaybackRate call, holding id, progress and
 * viewModelRef while suspended. Resuming records the result, flags the label and re-enters
 * updatePlaybackRate with two nulls and this object.
 */
package app.classroom;

public final class ProgressContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public String id;
    public double progress;
    public ClassroomViewModel viewModelRef;

    public final ClassroomViewModel viewModel;

    public ProgressContinuation(ClassroomViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl cont) {
        super(cont);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.updatePlaybackRate(null, null, this);
    }
}
