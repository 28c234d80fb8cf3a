/*
 * Holds the resumption state for SyncRepository.syncCollectionList, with a slot that keeps a
 * BelvaliaDatabase reference across the suspension.
 */
package app.repository;

import com.belvalia.belvalia.data.BelvaliaDatabase;
import ed.ContinuationImpl;

public final class SyncCollectionListContinuation extends ContinuationImpl {
    public final SyncRepository repository;
    public BelvaliaDatabase database;
    public Object result;
    public int label;

    public SyncCollectionListContinuation(SyncRepository syncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = syncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Only this object is passed back, so the database field is where that reference survives
        // between steps.
        return repository.syncCollectionList(this);
    }
}
