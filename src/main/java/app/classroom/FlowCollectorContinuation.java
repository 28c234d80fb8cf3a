/*
 * Holds result and label for a MappingFlowCollector.emit call that suspended. On resume it records
 * the result, sets the label flag and re-enters emit with null and itself.
 */
package app.classroom;

import announcement.MappingFlowCollector;

public final class FlowCollectorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MappingFlowCollector collector;

    public FlowCollectorContinuation(MappingFlowCollector collector, kotlin.coroutines.Continuation cont) {
        super(cont);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
