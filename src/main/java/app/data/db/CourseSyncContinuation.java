/*
 * Keeps the locals of a suspended course sync between resumptions: the database, an iterator, the
 * current CourseResponse and a pending-result flag. invokeSuspend stores the resumed value in
 * result, sets the sign bit of stateBits with its lower bits kept, and re-enters T with false and
 * this object.
 */
package app.data.db;

import com.belvalia.belvalia.data.BelvaliaDatabase;
import com.belvalia.belvalia.data.apiresponses.CourseResponse;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class CourseSyncContinuation
        extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BelvaliaDatabase database;
    public Object result;
    public Iterator iterator;
    public int stateBits;
    public CourseResponse courseResponse;
    public boolean hasPendingResult;

    public CourseSyncContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return android.support.v4.media.a_2.T(null, null, false, this);
    }
}
