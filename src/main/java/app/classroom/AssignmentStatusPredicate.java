package app.classroom;

import app.belvalia.InterestingCoursesState;
import app.belvalia.LoadState;
import course2.Lecture;
import course2.ModuleItemType;

/**
 * Variant 0 tests a lecture, variant 1 picks course data; both take the boolean flag first.
 */
public final class AssignmentStatusPredicate
extends ed.i_2
implements ld.o_2 {
    public boolean flag;
    public Object value;
    public final int variant;

    public AssignmentStatusPredicate(int n2, cd.e_2 continuation, int n10) {
        super(n2, continuation);
        this.variant = n10;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int n2 = this.variant;
        boolean bl = (Boolean)object;
        switch (n2) {
            case 0: {
                Lecture lecture = (Lecture)object2;
                AssignmentStatusPredicate predicate = new AssignmentStatusPredicate(3, (cd.e_2)object3, 0);
                predicate.flag = bl;
                predicate.value = lecture;
                return predicate.invokeSuspend(Yc.C_2.a);
            }
            default: {
                InterestingCoursesState state = (InterestingCoursesState)object2;
                AssignmentStatusPredicate predicate = new AssignmentStatusPredicate(3, (cd.e_2)object3, 1);
                predicate.flag = bl;
                predicate.value = state;
                return predicate.invokeSuspend(Yc.C_2.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object none = null;
        switch (this.variant) {
            case 0: {
                dd.a_2 suspended = dd.a_2.COROUTINE_SUSPENDED;
                com.facebook.share.internal.d_2.G(object);
                boolean bl = this.flag;
                Lecture lecture = (Lecture)this.value;
                // True only for an assignment lecture while the flag is false; a null lecture
                // gives false.
                return (lecture != null ? lecture.getType() : none) == ModuleItemType.Assignment && !bl;
            }
            default: {
                dd.a_2 suspended = dd.a_2.COROUTINE_SUSPENDED;
                com.facebook.share.internal.d_2.G(object);
                boolean bl = this.flag;
                InterestingCoursesState state = (InterestingCoursesState)this.value;
                // Returns the loaded data only when the flag is set and the load succeeded;
                // otherwise null, which callers must handle.
                return bl && state.status == LoadState.SUCCESS ? state.data : none;
            }
        }
    }
}
