/*
 * Holds the resumption state for CourseFetchRepository.fetchCourses, which stores nothing but the
 * resumed value and the step label.
 */
package app.repository;

import ed.ContinuationImpl;

public final class FetchCoursesContinuation extends ContinuationImpl {
    public final CourseFetchRepository repository;
    public Object result;
    public int label;

    public FetchCoursesContinuation(CourseFetchRepository courseFetchRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = courseFetchRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // fetchCourses takes only the continuation, so no placeholder arguments are needed on
        // re-entry.
        return repository.fetchCourses(this);
    }
}
