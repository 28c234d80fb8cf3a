/*
 * Continuation for ClassroomViewModel.getSavedPlaybackOffset: invokeSuspend stores the result and
 * calls that function again with itself.
 */
package app.classroom;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringFetchContinuation extends ContinuationImpl {
    public String key;
    public int label;
    public final ClassroomViewModel repo;
    public Object result;

    public StringFetchContinuation(ClassroomViewModel repo, ContinuationImpl continuation) {
        super(continuation);
        this.repo = repo;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so any step held in the lower bits of label stays readable.
        this.label |= Integer.MIN_VALUE;
        return this.repo.getSavedPlaybackOffset(this);
    }
}
