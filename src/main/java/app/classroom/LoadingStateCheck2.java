/*
 * Merges three course-list load states and a flag into one Boolean. d casts the four values and
 * the continuation, which arrives as a Serializable, into a fresh instance and runs invokeSuspend
 * at once. invokeSuspend returns true while any state is loading without video progress, and
 * otherwise returns the flag.
 */
package app.classroom;

import app.db.entity.ZenteNiaStatsExtEntity;
import app.belvalia.InterestingCoursesState;
import app.belvalia.LoadState;
import java.io.Serializable;

public final class LoadingStateCheck2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function5 {
    public InterestingCoursesState stateA;
    public InterestingCoursesState stateB;
    public InterestingCoursesState stateC;
    public boolean allowed;

    public LoadingStateCheck2(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3, Object obj4, Serializable serializable) {
        InterestingCoursesState a = (InterestingCoursesState) obj;
        InterestingCoursesState b = (InterestingCoursesState) obj2;
        InterestingCoursesState c = (InterestingCoursesState) obj3;
        boolean allowed = ((Boolean) obj4).booleanValue();
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) serializable;

        LoadingStateCheck2 check = new LoadingStateCheck2(5, cont);
        check.stateA = a;
        check.stateB = b;
        check.stateC = c;
        check.allowed = allowed;
        return check.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        InterestingCoursesState a = this.stateA;
        InterestingCoursesState b = this.stateB;
        InterestingCoursesState c = this.stateC;
        boolean allowed = this.allowed;

        // Still loading counts only while the third state has no video progress yet
        LoadState loading = LoadState.LOADING;
        // Example: a LOADING with c.data null gives true whatever allowed is. a LOADING with
        // c.data carrying lecturesVideoProgress, or no state LOADING at all, gives allowed. All
        // three states must be non-null, since their status is read directly.
        if (a.status == loading || b.status == loading || c.status == loading) {
            // c.data must be a ZenteNiaStatsExtEntity or null; anything else throws
            // ClassCastException.
            ZenteNiaStatsExtEntity stats = (ZenteNiaStatsExtEntity) c.data;
            if ((stats != null ? stats.lecturesVideoProgress : null) == null) {
                return true;
            }
        }
        return allowed;
    }
}
