/*
 * Keeps the frame of a suspended emit call on the CourseMapCollector this$0, storing only result
 * and label.
 */
package app.search.ui;

import app.compose2.CourseMapCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CourseMapCollector this$0;

    public EmitContinuation(CourseMapCollector courseMapCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = courseMapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set here makes emit resume this frame rather than handle a new value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
