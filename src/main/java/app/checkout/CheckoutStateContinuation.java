/*
 * Holds the suspended state of one CheckoutViewModel2.checkDeliveryStatus call: the resume result,
 * the state-machine label and the view model it belongs to.
 */
package app.checkout;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckoutStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ CheckoutViewModel2 viewModel;

    public CheckoutStateContinuation(CheckoutViewModel2 checkoutViewModel2, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = checkoutViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Passes this continuation back with a null argument so that the call resumes from the
        // stored label.
        return CheckoutViewModel2.checkDeliveryStatus(this.viewModel, null, this);
    }
}
