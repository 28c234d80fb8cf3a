/*
 * Holds the resumption state for LearningRepository.syncBoughtCourses, with key, result and value
 * slots.
 */
package app.repository;

import ed.ContinuationImpl;

public final class SyncBoughtCoursesContinuation extends ContinuationImpl {
    public final LearningRepository repository;
    public Object result;
    public String key;
    public Object value;
    public int label;

    public SyncBoughtCoursesContinuation(LearningRepository learningRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = learningRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes into value, not result, and the two real arguments are then
        // passed as null and false.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.syncBoughtCourses(null, false, this);
    }
}
