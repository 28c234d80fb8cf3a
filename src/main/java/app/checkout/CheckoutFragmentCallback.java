package app.checkout;

import com.belvalia.belvalia.ui.checkout.CheckoutFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fragment callbacks picked by kind. Kinds 0 and 4 behave the same, kinds 2 and 3 behave the same,
 * and any kind above 4 falls to the default.
 */
public final class CheckoutFragmentCallback implements Function0 {
    public final int kind;
    public final CheckoutFragment fragment;

    public CheckoutFragmentCallback(CheckoutFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        CheckoutFragment fragment = this.fragment;
        switch (i) {
            case 0:
                X8.b0_2.Y(fragment).v();
                return Unit.INSTANCE;
            case 1:
                // The coupon input is emptied before EmptyState is handed to handleCheckoutEffect,
                // so the handler runs with an empty field.
                fragment.getViewModel().couponInputLiveData.l("");
                CheckoutFragment.handleCheckoutEffect(fragment, EmptyState.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                fragment.getViewModel().getWarnings().l(LoadingState.LOADING);
                return Unit.INSTANCE;
            case 3:
                fragment.getViewModel().getWarnings().l(LoadingState.LOADING);
                return Unit.INSTANCE;
            case 4:
                X8.b0_2.Y(fragment).v();
                return Unit.INSTANCE;
            default:
                CheckoutViewModel2 viewModel = fragment.getViewModel();
                // Retrying the order status runs in the view model's coroutine scope, not the
                // fragment's.
                De.E_2.z(androidx.lifecycle.A0_2.n(viewModel), null, null, new RetryOrderStatus(viewModel, null), 3);
                return Unit.INSTANCE;
        }
    }
}
