/*
 * Holds the resumption state for CourseMapCollector.emit: the collector, the resumed value and the
 * step label.
 */
package app.repository;

import app.compose2.CourseMapCollector;
import ed.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final CourseMapCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(CourseMapCollector courseMapCollector, cd.Continuation continuation) {
        super(continuation);
        this.collector = courseMapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj2) {
        this.result = obj2;
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with a null item and this object, so only these fields carry state
        // between steps.
        return collector.emit(null, this);
    }
}
