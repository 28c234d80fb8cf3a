/*
 * Holds the resumption state for UserRepository.syncInterests, whose stage slot is typed
 * SearchHistoryStore rather than UserRepository.
 */
package app.repository;

import ed.ContinuationImpl;

public final class SyncInterestsContinuation extends ContinuationImpl {
    public final UserRepository repository;
    public SearchHistoryStore stage;
    public Object result;
    public int label;

    public SyncInterestsContinuation(UserRepository userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // syncInterests takes only the continuation, so stage and result are all that carry over.
        return repository.syncInterests(this);
    }
}
