/*
 * Holds the resumption state for PurchaseRepository.loadCoupons: only the resumed value and the
 * step label.
 */
package app.repository;

import ed.ContinuationImpl;

public final class LoadCouponsContinuation extends ContinuationImpl {
    public final PurchaseRepository repository;
    public Object result;
    public int label;

    public LoadCouponsContinuation(PurchaseRepository purchaseRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = purchaseRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is passed as null, so this object alone carries what the method needs
        // after resuming.
        return repository.loadCoupons(null, this);
    }
}
