/*
 * Lazily builds one LiveData stream of a CheckoutApiViewModel, chosen by switching_field. Cases 0
 * to 4 map one view model source through a PurchaseSelectorFunction with A0_2.r, and case 3 chains
 * three such maps. Case 5 hands a CheckoutStateLoader to A0_2.q. Case 6 assembles a merged stream
 * from four sources, and any other value returns dataSource.asLiveData().
 */
package app.checkout;

import androidx.lifecycle.A0_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.g0_2;
import announcement.PurchaseSelectorFunction;
import app.classroom.player.CallbackObserver;
import kotlin.jvm.functions.Function0;

public final class LiveDataFactory implements Function0 {
    public final int switching_field;
    public final CheckoutApiViewModel viewModel;

    public LiveDataFactory(CheckoutApiViewModel viewModel, int switchingField) {
        this.switching_field = switchingField;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // Cases 0 and 1 both call getValue on checkoutTypeLiveData, so building either
                // stream forces that lazy source to exist.
                return A0_2.r((a0_2) this.viewModel.checkoutTypeLiveData.getValue(), new PurchaseSelectorFunction(8));
            case 1:
                return A0_2.r((a0_2) this.viewModel.checkoutTypeLiveData.getValue(), new PurchaseSelectorFunction(6));
            case 2:
                return A0_2.r(this.viewModel.priceLiveData, new PurchaseSelectorFunction(7));
            case 3:
                // The maps run inside-out: selector 9 is applied to checkoutStateLiveData first,
                // then 10 to its output, then 11.
                return A0_2.r(A0_2.r(A0_2.r(this.viewModel.checkoutStateLiveData, new PurchaseSelectorFunction(9)),
                        new PurchaseSelectorFunction(10)), new PurchaseSelectorFunction(11));
            case 4:
                return A0_2.r((a0_2) this.viewModel.userLazy.getValue(), new PurchaseSelectorFunction(12));
            case 5:
                return A0_2.q(new CheckoutStateLoader(this.viewModel, null));
            case 6: {
                // Recomputes the merged state whenever any of the four sources emits.
                f0_2 result = new f0_2();
                // IdleState.instance is handed to the result before any source is attached.
                result.l(IdleState.instance);
                CheckoutApiViewModel model = this.viewModel;
                f0_2 checkoutState = model.checkoutStateLiveData;
                // All four MediatorSourceUpdater objects share the same result and model and
                // differ only by index: 0 for checkoutState, 1 for selectedPlan, 2 for
                // campaignInfo and 3 for hasCoupon.
                MediatorSourceUpdater checkoutStateUpdater = new MediatorSourceUpdater(result, model, 0);
                result.m(checkoutState, new CallbackObserver(checkoutStateUpdater, 2));
                // Reading selectedPlanLazy here forces that lazy source to be created when this
                // case runs.
                a0_2 selectedPlan = (a0_2) model.selectedPlanLazy.getValue();
                MediatorSourceUpdater selectedPlanUpdater = new MediatorSourceUpdater(result, model, 1);
                result.m(selectedPlan, new CallbackObserver(selectedPlanUpdater, 2));
                g0_2 campaignInfo = model.campaignInfoLiveData;
                MediatorSourceUpdater campaignInfoUpdater = new MediatorSourceUpdater(result, model, 2);
                result.m(campaignInfo, new CallbackObserver(campaignInfoUpdater, 2));
                g0_2 hasCoupon = model.hasCouponLiveData;
                MediatorSourceUpdater hasCouponUpdater = new MediatorSourceUpdater(result, model, 3);
                result.m(hasCoupon, new CallbackObserver(hasCouponUpdater, 2));
                return result;
            }
            default:
                // Any switching_field outside 0 to 6 lands here, so a new case must be added above
                // default.
                return this.viewModel.dataSource.asLiveData();
        }
    }
}
