/*
 * Turns two InterestingCoursesState values into one nullable Throwable, acting as the suspend
 * transform that receives both states plus a continuation. invoke builds a fresh instance, stores
 * the two states in its fields and runs invokeSuspend on it at once, so the result comes back
 * directly and nothing is kept between calls.
 */
package app.search.ui;

import app.belvalia.InterestingCoursesState;
import app.belvalia.LoadState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ErrorCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke just before invokeSuspend reads them; when both report ERROR, the error from
     * first is the one returned.
     */
    public InterestingCoursesState first;
    public InterestingCoursesState second;

    public ErrorCombiner(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        InterestingCoursesState state = (InterestingCoursesState) obj;
        InterestingCoursesState state2 = (InterestingCoursesState) obj2;
        ErrorCombiner errorCombiner = new ErrorCombiner(3, (Continuation) obj3);
        errorCombiner.first = state;
        errorCombiner.second = state2;
        return errorCombiner.invokeSuspend(Unit.INSTANCE);
    }

    // Yields the first error once neither state is still loading.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure; invoke always resumes with Unit.
        kotlin.ResultKt.throwOnFailure(obj);
        InterestingCoursesState state = this.first;
        InterestingCoursesState state2 = this.second;
        LoadState loadState = state.getStatus();
        LoadState loading = LoadState.LOADING;
        Throwable th = null;
        // Examples: first ERROR with second LOADING gives null; first ERROR with second ERROR
        // gives first's error; neither in ERROR gives null.
        if (loadState != loading && state2.getStatus() != loading) {
            LoadState error = LoadState.ERROR;
            if (loadState == error) {
                th = state.getError();
            } else if (state2.getStatus() == error) {
                th = state2.getError();
            }
        }
        return th;
    }
}
