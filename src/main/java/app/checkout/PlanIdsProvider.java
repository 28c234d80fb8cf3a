/*
 * Lazily builds one of three LiveData streams for a CheckoutViewModel, chosen by switching_field.
 * Case 0 maps the saved-state entry "purchasePlanIds" through PurchaseSelectorFunction(21). Case 1
 * passes the lazily created coupons source and a MultiActionLambda bound to the view model to
 * A0_2.w. Any other value maps couponLoader through PurchaseSelectorFunction(20).
 */
package app.checkout;

import androidx.lifecycle.A0_2;
import androidx.lifecycle.a0_2;
import announcement.MultiActionLambda;
import announcement.PurchaseSelectorFunction;
import kotlin.jvm.functions.Function0;

public final class PlanIdsProvider implements Function0 {
    public final int switching_field;
    public final CheckoutViewModel viewModel;

    public PlanIdsProvider(CheckoutViewModel viewModel, int switchingField) {
        this.switching_field = switchingField;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return A0_2.r(this.viewModel.savedStateHandle.c("purchasePlanIds", false, null), new PurchaseSelectorFunction(21));
            case 1:
                CheckoutViewModel manager = this.viewModel;
                // Calling getValue on couponsLazy forces the coupons source to be created when
                // this stream is built.
                return A0_2.w((a0_2) manager.couponsLazy.getValue(), new MultiActionLambda(1, manager));
            default:
                return A0_2.r(this.viewModel.couponLoader, new PurchaseSelectorFunction(20));
        }
    }
}
