/*
 * Suspended state for PurchaseViewModel.observeState, with slots for a saved owner, a saved state
 * object and the last result.
 */
package app.purchase;

public final class PurchaseStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object savedState;

    public PurchaseViewModel savedOwner;

    public Object savedResult;

    public int stateBits;

    public final PurchaseViewModel owner;

    public PurchaseStateContinuation(PurchaseViewModel purchaseViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = purchaseViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        this.stateBits |= Integer.MIN_VALUE;
        // Unlike the flow continuation, re-entry passes only the owner and this continuation.
        return PurchaseViewModel.observeState(this.owner, this);
    }
}
