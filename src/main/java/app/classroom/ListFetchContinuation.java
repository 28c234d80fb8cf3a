/*
 * Saved state for a suspended ClassroomViewModel.resetMetrics call, keeping sourceViewModel and
 * items across the suspension. On resume it stores the result, flags the label and re-enters
 * resetMetrics with null arguments and itself.
 */
package app.classroom;

import java.util.List;

public final class ListFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public ClassroomViewModel sourceViewModel;
    public List items;

    public final ClassroomViewModel viewModel;

    public ListFetchContinuation(ClassroomViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl cont) {
        super(cont);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.resetMetrics(null, null, this);
    }
}
