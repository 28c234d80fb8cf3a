/*
 * Packages one of three fragment actions as a no-argument callback, chosen by the id given at
 * construction. Ids 0 and 1 give the view model's selected-plan live data a new plan through l()
 * and then hand TRUE to the confirmed live data. Id 0 uses the blank SentToRequest as the plan,
 * and id 1 uses the current coupon-id value. Any other id calls v() on the fragment's navigation
 * controller.
 */
package app.checkout;

import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest;
import com.belvalia.belvalia.ui.checkout.PhysicalCampaignFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import nav.NavigationHelpers;

public final class CampaignActionLambda implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ PhysicalCampaignFragment fragment;

    public /* synthetic */ CampaignActionLambda(PhysicalCampaignFragment physicalCampaignFragment, int i) {
        this.$r8$classId = i;
        this.fragment = physicalCampaignFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The id never changes after construction, so each instance always runs the same branch;
        // every id other than 0 and 1 falls to the default.
        switch (this.$r8$classId) {
            case 0:
                CheckoutArgsViewModel viewModel = PhysicalCampaignFragment.getViewModel(this.fragment);
                viewModel.getSelectedPlanLiveData().l(SentToRequest.Companion.getBLANK_VALUE());
                ((androidx.lifecycle.g0_2) viewModel.confirmedLiveData.getValue()).l(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                CheckoutArgsViewModel viewModel2 = PhysicalCampaignFragment.getViewModel(this.fragment);
                // Copies the coupon-id value where id 0 uses the blank value; the cast requires
                // that value to be a SentToRequest or null.
                viewModel2.getSelectedPlanLiveData().l((SentToRequest) viewModel2.couponIdLiveData.getValue());
                ((androidx.lifecycle.g0_2) viewModel2.confirmedLiveData.getValue()).l(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                NavigationHelpers.findNavController(this.fragment).v();
                return Unit.INSTANCE;
        }
    }
}
