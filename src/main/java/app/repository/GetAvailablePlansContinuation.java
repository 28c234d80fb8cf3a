/*
 * Holds the resumption state for PurchaseRepository.getAvailablePlans: only the resumed value and
 * the step label.
 */
package app.repository;

import ed.ContinuationImpl;

public final class GetAvailablePlansContinuation extends ContinuationImpl {
    public final PurchaseRepository repository;
    public Object result;
    public int label;

    public GetAvailablePlansContinuation(PurchaseRepository purchaseRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = purchaseRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label while keeping its step; for example, label 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return repository.getAvailablePlans(null, this);
    }
}
