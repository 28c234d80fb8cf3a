/*
 * Holds the resumption state for LearningRepository.syncAllCategories, with one spare argument
 * slot.
 */
package app.repository;

import ed.ContinuationImpl;

public final class SyncAllCategoriesContinuation extends ContinuationImpl {
    public final LearningRepository repository;
    public Object argument;
    public Object result;
    public int label;

    public SyncAllCategoriesContinuation(LearningRepository learningRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = learningRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // syncAllCategories takes only the continuation, so no placeholder arguments are passed on
        // re-entry.
        return repository.syncAllCategories(this);
    }
}
