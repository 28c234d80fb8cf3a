/*
 * View model holding one MutableStateFlow, initially null, exposed twice: as state and as
 * stateView.
 */
package app.classroom;

public final class FlowHolderViewModel extends androidx.lifecycle.ViewModel {

    public final kotlinx.coroutines.flow.MutableStateFlow state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final kotlinx.coroutines.flow.MutableStateFlow stateView;

    {
        stateView = state;
    }

}
