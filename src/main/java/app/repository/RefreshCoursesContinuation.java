/*
 * Holds the resumption state for CourseFetchRepository.refreshCourses: only the resumed value and
 * the step label.
 */
package app.repository;

import ed.ContinuationImpl;

public final class RefreshCoursesContinuation extends ContinuationImpl {
    public final CourseFetchRepository repository;
    public Object result;
    public int label;

    public RefreshCoursesContinuation(CourseFetchRepository courseFetchRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = courseFetchRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // refreshCourses takes only the continuation, so re-entry needs no placeholder arguments.
        return repository.refreshCourses(this);
    }
}
