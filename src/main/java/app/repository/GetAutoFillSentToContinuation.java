/*
 * Holds the resumption state for PurchaseRepository's auto-fill lookup: only the resumed value and
 * the step label.
 */
package app.repository;

import ed.ContinuationImpl;

public final class GetAutoFillSentToContinuation extends ContinuationImpl {
    public final PurchaseRepository repository;
    public Object result;
    public int label;

    public GetAutoFillSentToContinuation(PurchaseRepository purchaseRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = purchaseRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // This resumes through getAutoFillSentTo2, the method with the 2 suffix, passing nothing
        // but this object.
        return repository.getAutoFillSentTo2(this);
    }
}
