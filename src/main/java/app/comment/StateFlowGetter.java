/*
 * Supplier that picks a view model state by index. Index 0 reads courseListState and passes its
 * value with a LazyItemKeyFactory to A0_2.r. Any other index reads courseDetailState and passes
 * its value with a ModelMapper to A0_2.r. The result of that call is returned.
 */
package app.comment;

import androidx.lifecycle.A0_2;
import app.compose.LazyItemKeyFactory;
import kotlin.jvm.functions.Function0;

public final class StateFlowGetter implements Function0 {
    public final int index;
    public final QuestionBeforeBuyViewModel viewModel;

    public StateFlowGetter(QuestionBeforeBuyViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // The state's value is cast to MutableLiveData, so a value of another type throws
                // ClassCastException on every call.
                androidx.lifecycle.MutableLiveData flow = (androidx.lifecycle.MutableLiveData)
                        viewModel.courseListState.getValue();
                return A0_2.r(flow, new LazyItemKeyFactory(29));

            default:
                flow = (androidx.lifecycle.MutableLiveData)
                        viewModel.courseDetailState.getValue();
                return A0_2.r(flow, new ModelMapper(0));
        }
    }
}
