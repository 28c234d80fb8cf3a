/*
 * Holds the suspended state for PurchaseViewModel.observeFlow and re-enters that function when
 * resumed.
 */
package app.purchase;

public final class PurchaseFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PurchaseViewModel savedOwner;
    public Object savedResult;
    public int stateBits;
    public final PurchaseViewModel owner;

    public PurchaseFlowContinuation(PurchaseViewModel purchaseViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = purchaseViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        // Sets the sign bit of stateBits and leaves the lower bits as they were. It then passes
        // this continuation back with a null second argument.
        this.stateBits |= Integer.MIN_VALUE;
        return PurchaseViewModel.observeFlow(this.owner, null, this);
    }
}
