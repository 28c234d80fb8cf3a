/*
 * Holds the resumption state for LearningRepository.fetchCategoryCourses, with one spare argument
 * slot besides the result and label.
 */
package app.repository;

import ed.ContinuationImpl;

public final class FetchCategoryCoursesContinuation extends ContinuationImpl {
    public final LearningRepository repository;
    public Object argument;
    public Object result;
    public int label;

    public FetchCategoryCoursesContinuation(LearningRepository learningRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = learningRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The two real arguments are passed as null and false, so anything needed after resuming
        // must already be held in fields such as argument.
        return repository.fetchCategoryCourses(null, false, this);
    }
}
