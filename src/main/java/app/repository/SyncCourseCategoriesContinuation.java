/*
 * Holds the resumption state for LearningRepository.syncCourseCategories, with one spare argument
 * slot.
 */
package app.repository;

import ed.ContinuationImpl;

public final class SyncCourseCategoriesContinuation extends ContinuationImpl {
    public final LearningRepository repository;
    public Object argument;
    public Object result;
    public int label;

    public SyncCourseCategoriesContinuation(LearningRepository learningRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = learningRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The real arguments are passed as null and false, so the values needed on resumption must
        // already be held in this object.
        return repository.syncCourseCategories(null, false, this);
    }
}
