/*
 * Holds resume state for a suspended emit on a MappingFlowCollector. When resumed it stores the
 * result, sets the label's sign bit and calls emit again with a null value and itself.
 */
package app.navigation;

import announcement.MappingFlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MappingFlowCollector collector;

    public FlowCollectContinuation(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
