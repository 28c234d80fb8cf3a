/*
 * Holds the suspended state of MappingFlowCollector.emit, so that when awaited work completes,
 * invokeSuspend stores the result and re-enters emit with this same frame.
 */
package app.explore;

import announcement.MappingFlowCollector;

public final class ListEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public int label;
    public final MappingFlowCollector this$0;

    public ListEmitContinuation(MappingFlowCollector mappingFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = mappingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // By Kotlin's coroutine convention, the sign bit of label marks this as a resumption, so
        // emit continues from its saved point.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
