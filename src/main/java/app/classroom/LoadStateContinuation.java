/*
 * Saved state for a suspended ClassroomViewModel.saveLastViewedModule call, holding viewModelRef,
 * title and id across the suspension. On resume it records the result, flags the label and calls
 * the static method again with the view model, a null value and itself.
 */
package app.classroom;

public final class LoadStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public ClassroomViewModel viewModelRef;
    public String title;
    public String id;
    public final ClassroomViewModel viewModel;

    public LoadStateContinuation(ClassroomViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl cont) {
        super(cont);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return ClassroomViewModel.saveLastViewedModule(this.viewModel, null, this);
    }
}
