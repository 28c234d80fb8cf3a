/*
 * Saved state for a suspended MappingFlowCollector.emit call, holding the resumed result and the
 * label. invokeSuspend stores the result, flags the label and calls emit again with a null value
 * and this object.
 */
package app.classroom;

import announcement.MappingFlowCollector;

public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MappingFlowCollector collector;

    public FlowCollectContinuation(MappingFlowCollector collector, kotlin.coroutines.Continuation cont) {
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
