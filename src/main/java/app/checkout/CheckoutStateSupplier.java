/*
 * Produces one value from a CheckoutArgsViewModel per call, chosen by kind. The value is a saved
 * SentToRequest, the needEmail flag, the result of handle.c for "currentData", or one of three
 * getCheckoutData results passed through A0_2.r with a CheckoutDataMapper.
 */
package app.checkout;

import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest;
import kotlin.jvm.functions.Function0;

public final class CheckoutStateSupplier implements Function0 {
    public final int kind;
    public final CheckoutArgsViewModel viewModel;

    public CheckoutStateSupplier(CheckoutArgsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SentToRequest previous = (SentToRequest) viewModel.savedStateHandle.b("previousData");
                // An absent entry falls back to SentToRequest's blank value.
                return previous == null ? SentToRequest.Companion.getBLANK_VALUE() : previous;
            }
            case 1: {
                Boolean needEmail = (Boolean) viewModel.savedStateHandle.b("needEmail");
                // needEmail defaults to true when absent, and the result is boxed again because
                // invoke returns Object.
                return needEmail != null ? needEmail.booleanValue() : true;
            }
            case 2: {
                androidx.lifecycle.y0_2 handle = viewModel.savedStateHandle;
                SentToRequest blankValue = SentToRequest.Companion.getBLANK_VALUE();
                return handle.c("currentData", true, blankValue);
            }
            case 3:
                // Kind numbers and mapper numbers differ: kind 3 uses mapper 1, kind 4 uses mapper
                // 0, and every other kind uses mapper 2.
                return androidx.lifecycle.A0_2.r(viewModel.getCheckoutData(), new CheckoutDataMapper(viewModel, 1));
            case 4:
                return androidx.lifecycle.A0_2.r(viewModel.getCheckoutData(), new CheckoutDataMapper(viewModel, 0));
            default:
                return androidx.lifecycle.A0_2.r(viewModel.getCheckoutData(), new CheckoutDataMapper(viewModel, 2));
        }
    }
}
