/*
 * Holds the resumption state for PurchaseRepository.findCoupon, with a key slot besides the
 * resumed value and the step label.
 */
package app.repository;

import ed.ContinuationImpl;

public final class FindCouponContinuation extends ContinuationImpl {
    public final PurchaseRepository repository;
    public String key;
    public Object result;
    public int label;

    public FindCouponContinuation(PurchaseRepository purchaseRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = purchaseRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters findCoupon with a null first argument, so key is the only other field able to
        // hold data across the suspension.
        return repository.findCoupon(null, this);
    }
}
