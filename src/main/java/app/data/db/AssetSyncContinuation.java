/*
 * Keeps the locals of a suspended asset sync between resumptions. invokeSuspend stores the resumed
 * value in cursor, sets the sign bit of stateBits while keeping its lower bits, and re-enters Z
 * with this object.
 */
package app.data.db;

import course2.CourseSummary;

import kotlin.coroutines.Continuation;

public final class AssetSyncContinuation
        extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public CourseSummary assetSource;
    public CourseSummary assetTarget;
    public Object cursor;
    public int stateBits;

    public AssetSyncContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object cursor) {
        this.cursor = cursor;
        this.stateBits |= Integer.MIN_VALUE;
        return android.support.v4.media.a_2.Z(null, null, this);
    }
}
