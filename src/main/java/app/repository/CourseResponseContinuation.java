/*
 * Holds the resumption state for LearningRepository.fetchCourseWithCallback: its two arguments,
 * the course response and the step label, kept across a suspension.
 */
package app.repository;

import com.belvalia.belvalia.data.apiresponses.CourseResponse;
import ed.ContinuationImpl;

public final class CourseResponseContinuation extends ContinuationImpl {
    public final LearningRepository repository;
    public Object argument;
    public Object argument2;
    public CourseResponse response;
    public Object result;
    public int label;

    public CourseResponseContinuation(LearningRepository learningRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = learningRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the step number in the low 31 bits, so label 3 becomes
        // 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return repository.fetchCourseWithCallback(null, null, this);
    }
}
