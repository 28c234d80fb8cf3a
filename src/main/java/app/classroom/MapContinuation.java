/*
 * Holds the suspended state of a MappingFlowCollector emit call; on resumption it re-enters emit
 * with itself so the call continues from where it stopped.
 */
package app.classroom;

import announcement.MappingFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Continuation used while the collector emits a value. */
public final class MapContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingFlowCollector $callback$inlined;

    public MapContinuation(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
        super(continuation);
        this.$callback$inlined = mappingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the low bits, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.$callback$inlined.emit(null, this);
    }
}
