/*
 * Resume step for a suspended MappingFlowCollector emit: invokeSuspend stores the value it is
 * resumed with and calls emit again with this object as the continuation.
 */
package app.player.viewmodel;

import async.Resumable;
import announcement.MappingFlowCollector;
import suspension.SuspendStep;

public final class EmitSuspendContinuation extends SuspendStep {
    public Object result;
    public int label;
    public final MappingFlowCollector collector;

    public EmitSuspendContinuation(MappingFlowCollector collector, Resumable continuation) {
        super(continuation);

        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, so label turns negative while its lower bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
} // EmitSuspendContinuation
