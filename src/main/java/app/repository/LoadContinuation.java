/*
 * Holds the resumption state for CoursePagingSource.load, with an extra int slot named count.
 */
package app.repository;

import ed.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final CoursePagingSource lookup;
    public Object result;
    public int label;
    /**
     * invokeSuspend never changes count, so count keeps whatever value it was given before the
     * suspension.
     */
    public int count;

    public LoadContinuation(CoursePagingSource coursePagingSource, ContinuationImpl continuation) {
        super(continuation);
        this.lookup = coursePagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return lookup.load(null, this);
    }
}
