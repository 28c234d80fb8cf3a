/*
 * Continuation for ClassroomCollector2.handleEvent: invokeSuspend stores the result and calls
 * handleEvent again with 0 and itself.
 */
package app.classroom;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemContinuation extends ContinuationImpl {
    public int label;
    public final ClassroomCollector2 source;
    public ClassroomCollector2 owner;
    public Object result;

    public ItemContinuation(ClassroomCollector2 classroomCollector, Continuation continuation) {
        super(continuation);
        this.source = classroomCollector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.source.handleEvent(0, this);
    }
}
