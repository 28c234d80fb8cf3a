/*
 * Continuation object for a suspended call to MappingFlowCollector.emit: resuming it stores the
 * result and re-enters emit with itself and a null value.
 */
package app.weldelio;

import announcement.MappingFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

  public EmitContinuation(MappingFlowCollector collector, Continuation continuation) {
    super(continuation);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets only the sign bit and keeps the low bits; label 2 becomes 0x80000002.
    this.label |= Integer.MIN_VALUE;

    return this.collector.emit(null, this);
  }

  public final MappingFlowCollector collector;
  public Object result;
  public int label;
}
