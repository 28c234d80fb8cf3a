/*
 * A four-argument suspend lambda that combines two flags and a nullable Lecture into one boolean,
 * with no suspension point.
 */
package app.classroom;

import course2.Lecture;
import course2.ModuleItemType;

public final class AssignmentQuizCheck
extends kotlin.coroutines.jvm.internal.SuspendLambda
implements kotlin.jvm.functions.Function4 {
    public boolean primaryFlag;
    public boolean secondaryFlag;
    public Lecture lecture;

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        // Each call builds a fresh instance bound to the continuation in the fourth argument,
        // copies the three inputs into fields and runs the body at once.
        AssignmentQuizCheck check = new AssignmentQuizCheck(4, (kotlin.coroutines.Continuation)object4);
        check.primaryFlag = (Boolean)object;
        check.secondaryFlag = (Boolean)object2;
        check.lecture = (Lecture)object3;
        return check.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        boolean bl = this.primaryFlag;
        boolean bl2 = this.secondaryFlag;
        Lecture lecture = this.lecture;
        // True when primaryFlag is on and secondaryFlag is off, or when secondaryFlag is on and
        // the lecture is an Assignment or a Quiz. A null lecture fails both type tests. Example:
        // false, true, Quiz gives true; true, true, null gives false.
        boolean result = bl && !bl2 || ((lecture != null ? lecture.getType() : null) == ModuleItemType.Assignment && bl2) || ((lecture != null ? lecture.getType() : null) == ModuleItemType.Quiz && bl2);
        return result;
    }

    public AssignmentQuizCheck(int n2, kotlin.coroutines.Continuation continuation) {
        super(n2, continuation);
    }
}
