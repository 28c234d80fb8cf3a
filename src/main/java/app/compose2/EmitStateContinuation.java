/*
 * Resumption frame bound to CourseMapCollector.emit, separate from EmitFlowContinuation. It stores
 * the resumed value in result, sets the sign bit of label and calls emit(null, this) so the
 * suspended call picks up where it stopped.
 */
package app.compose2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitStateContinuation extends ContinuationImpl {
    public int label;
    public final CourseMapCollector owner;
    public Object result;

    public EmitStateContinuation(CourseMapCollector courseMapCollector, Continuation continuation) {
        super(continuation);
        this.owner = courseMapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
