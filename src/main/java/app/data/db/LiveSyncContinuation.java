/*
 * Keeps a suspended live sync's database, iterator and resumed result between resumptions, setting
 * the sign bit of stateBits and re-entering U with this object on each resume.
 */
package app.data.db;

import com.belvalia.belvalia.data.BelvaliaDatabase;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class LiveSyncContinuation
        extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BelvaliaDatabase database;
    public Iterator iterator;
    public Object result;
    public int stateBits;

    public LiveSyncContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return android.support.v4.media.a_2.U(null, null, this);
    }
}
