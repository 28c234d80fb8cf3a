/*
 * Holds the suspended state of one CheckoutViewModel.purchaseBill call: the resume result, the
 * label and the owning view model, plus a viewModel field that is not set here.
 */
package app.checkout;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckoutSuspendContinuation extends ContinuationImpl {
    public final /* synthetic */ CheckoutViewModel checkoutViewModel;
    public int label;
    public Object result;
    public CheckoutViewModel viewModel;

    public CheckoutSuspendContinuation(CheckoutViewModel checkoutViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.checkoutViewModel = checkoutViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Calls purchaseBill again with null for all three arguments, passing this continuation so
        // the call continues from the saved label.
        return this.checkoutViewModel.purchaseBill(null, null, null, this);
    }
}
