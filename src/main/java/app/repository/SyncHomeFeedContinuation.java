/*
 * Holds the resumption state for SyncRepository.syncHomeFeed, with a stage slot typed
 * SyncRepository.
 */
package app.repository;

import ed.ContinuationImpl;

public final class SyncHomeFeedContinuation extends ContinuationImpl {
    public final SyncRepository repository;
    public SyncRepository stage;
    public Object result;
    public int label;

    public SyncHomeFeedContinuation(SyncRepository syncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = syncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // syncHomeFeed takes only the continuation, so stage and result are all that carry over.
        return repository.syncHomeFeed(this);
    }
}
