/*
 * Keeps a suspended module sync's CourseRepository, PartialCourse and resumed result between
 * resumptions, and re-enters Y with this object after setting the sign bit of stateBits.
 */
package app.data.db;

import course.PartialCourse;

import kotlin.coroutines.Continuation;

public final class ModuleSyncContinuation
        extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CourseRepository database;
    public PartialCourse progressDao;
    public Object result;
    public int stateBits;

    public ModuleSyncContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return android.support.v4.media.a_2.Y(null, null, this);
    }
}
