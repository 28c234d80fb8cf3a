/*
 * Two suspend lambdas over a flag and a second value, chosen by variant. Variant 0 tests a
 * Lecture, and any other variant filters an InterestingCoursesState. invoke creates a new instance
 * of the same variant, stores the inputs in flag and value, and evaluates invokeSuspend
 * immediately.
 */
package app.classroom;

import app.belvalia.InterestingCoursesState;
import app.belvalia.LoadState;
import course2.Lecture;
import course2.ModuleItemType;

public final class AssignmentStatusPredicate
extends kotlin.coroutines.jvm.internal.SuspendLambda
implements kotlin.jvm.functions.Function3 {
    public boolean flag;
    public Object value;
    /**
     * 0 selects the Lecture check and any other value selects the course-state branch, in both
     * invoke and invokeSuspend.
     */
    public final int variant;

    public AssignmentStatusPredicate(int n2, kotlin.coroutines.Continuation continuation, int n10) {
        super(n2, continuation);
        this.variant = n10;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int n2 = this.variant;
        // The first argument is unboxed to boolean before either branch runs, so a null there
        // throws.
        boolean bl = (Boolean)object;
        switch (n2) {
            case 0: {
                Lecture lecture = (Lecture)object2;
                AssignmentStatusPredicate predicate = new AssignmentStatusPredicate(3, (kotlin.coroutines.Continuation)object3, 0);
                predicate.flag = bl;
                predicate.value = lecture;
                return predicate.invokeSuspend(kotlin.Unit.INSTANCE);
            }
            default: {
                InterestingCoursesState state = (InterestingCoursesState)object2;
                AssignmentStatusPredicate predicate = new AssignmentStatusPredicate(3, (kotlin.coroutines.Continuation)object3, 1);
                predicate.flag = bl;
                predicate.value = state;
                return predicate.invokeSuspend(kotlin.Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object none = null;
        switch (this.variant) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(object);
                boolean bl = this.flag;
                Lecture lecture = (Lecture)this.value;
                // True only for an Assignment lecture while the flag is off; a null lecture gives
                // false.
                return (lecture != null ? lecture.getType() : none) == ModuleItemType.Assignment && !bl;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(object);
                boolean bl = this.flag;
                InterestingCoursesState state = (InterestingCoursesState)this.value;
                // Yields the state's data only when the flag is on and status is SUCCESS,
                // otherwise null. A false flag short-circuits, so the state is not read and may be
                // null.
                return bl && state.status == LoadState.SUCCESS ? state.data : none;
            }
        }
    }
}
