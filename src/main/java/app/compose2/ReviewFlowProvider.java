/*
 * Supplies a derived flow from a review view model, chosen by the id: id 0 derives a value from
 * the report status with a ModelMapper, and every other id combines the current category and
 * reason values into one Ge.g0_2.
 */
package app.compose2;

import announcement.FlowCombiner;

import app.comment.ModelMapper;

public final class ReviewFlowProvider implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final ReviewViewModel viewModel;

    public ReviewFlowProvider(ReviewViewModel reviewViewModel, int i) {
        this.classId = i;
        this.viewModel = reviewViewModel;
    }

    @Override
    public final Object invoke() {
        Object combinedStateFlow;
        switch (this.classId) {
            case 0:
                combinedStateFlow = androidx.lifecycle.A0_2.r(this.viewModel.getReportStatus(), new ModelMapper(17));
                break;
            default:
                ReviewViewModel reviewViewModel = this.viewModel;
                // The category and reason values must both be Ge.j0_2 instances, or these casts
                // throw ClassCastException.
                combinedStateFlow = new Ge.g0_2((Ge.j0_2) reviewViewModel.categoryLiveData.getValue(), (Ge.j0_2) reviewViewModel.reasonLiveData.getValue(), new FlowCombiner(3, null, 6));
                break;
        }
        return combinedStateFlow;
    }
}
