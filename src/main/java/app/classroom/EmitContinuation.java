/*
 * Resumption frame for MappingFlowCollector.emit: it stores the result, sets the sign bit of
 * state, and calls emit again on owner with a null value and this frame.
 */
package app.classroom;

import announcement.MappingFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public final MappingFlowCollector owner;

    public Object result;

    public int state;

    public EmitContinuation(MappingFlowCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit((Object) null, this);
    }
}
