/*
 * Holds the resumption state for SearchRecorder.recordSearch, with source and key slots besides
 * the resumed value and the step label.
 */
package app.repository;

import ed.ContinuationImpl;

public final class SuspendLookupContinuation extends ContinuationImpl {
    public final SearchRecorder repository;
    public SearchRecorder source;
    public String key;
    public Object result;
    public int label;

    public SuspendLookupContinuation(SearchRecorder searchRecorder, ContinuationImpl continuation) {
        super(continuation);
        this.repository = searchRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters recordSearch with a null query, so the key needed after resuming must already
        // sit in the key field.
        return repository.recordSearch(null, this);
    }
}
