/*
 * A five-argument suspend lambda that reduces four InterestingCoursesState values to one loading
 * flag. d builds a fresh instance per call, copies the four states into fields and evaluates
 * invokeSuspend at once, with no suspension.
 */
package app.classroom;

import app.belvalia.InterestingCoursesState;
import app.belvalia.LoadState;
import java.io.Serializable;
import java.util.Collection;

public final class LoadingStateCheck
extends kotlin.coroutines.jvm.internal.SuspendLambda
implements kotlin.jvm.functions.Function5 {
    public InterestingCoursesState first;
    public InterestingCoursesState second;
    public InterestingCoursesState third;
    public InterestingCoursesState fourth;

    @Override
    public final Object d(Object object, Object object2, Object object3, Object object4, Serializable object5) {
        LoadingStateCheck check = new LoadingStateCheck(5, (kotlin.coroutines.Continuation)object5);
        check.first = (InterestingCoursesState)object;
        check.second = (InterestingCoursesState)object2;
        check.third = (InterestingCoursesState)object3;
        check.fourth = (InterestingCoursesState)object4;
        return check.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        InterestingCoursesState state = this.first;
        InterestingCoursesState state2 = this.second;
        InterestingCoursesState state3 = this.third;
        InterestingCoursesState state4 = this.fourth;
        boolean loading;
        // Loading counts only while the second state has no data yet
        if (state.status == LoadState.LOADING || state2.status == LoadState.LOADING || state3.status == LoadState.LOADING || state4.status == LoadState.LOADING) {
            // Assumes the second state's data is a Collection, so another type throws
            // ClassCastException. Example: if the first state is LOADING and the second's data is
            // empty, the result is true. If the second holds one item, the result is false even
            // while all four load.
            Collection data = (Collection)state2.data;
            loading = data == null || data.isEmpty();
        } else {
            loading = false;
        }
        // Returned autoboxed. The result is false whenever no state is LOADING, regardless of the
        // data.
        return loading;
    }

    public LoadingStateCheck(int n2, kotlin.coroutines.Continuation continuation) {
        super(n2, continuation);
    }
}
