/*
 * Runs one of several checkout actions on a CheckoutFragment, chosen by the kind fixed at
 * construction. The actions are navigating up, clearing the selected coupon, putting
 * LoadingState.instance into the view model's warnings, or starting a retry of the order status.
 * The view model is looked up through the fragment when invoke runs and is not held.
 */
package app.checkout;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;
import com.belvalia.belvalia.ui.checkout.CheckoutFragment;
import com.belvalia.belvalia.ui.checkout.CheckoutViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
        // Kinds 0 and 4 both navigate up, and kinds 2 and 3 both set the warnings, so each pair
        // behaves the same.
        switch (i) {
            case 0:
                FragmentKt.findNavController(fragment).navigateUp();
                return Unit.INSTANCE;
            case 1:
                // The coupon is emptied: the bill is calculated without one.
                fragment.getViewModel().selectCoupon(null);
                return Unit.INSTANCE;
            case 2:
                fragment.getViewModel().getWarnings().setValue(LoadingState.instance);
                return Unit.INSTANCE;
            case 3:
                fragment.getViewModel().getWarnings().setValue(LoadingState.instance);
                return Unit.INSTANCE;
            case 4:
                FragmentKt.findNavController(fragment).navigateUp();
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 to 4 lands here. retryOrderStatus runs in a coroutine in
                // the view model's own scope, so invoke returns before it finishes and the work is
                // cancelled with that scope.
                CheckoutViewModel viewModel = fragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RetryOrderStatusKt.retryOrderStatus(viewModel, continuation));
                return Unit.INSTANCE;
        }
    }
}
