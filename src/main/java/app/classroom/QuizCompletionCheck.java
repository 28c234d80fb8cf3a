/*
 * A five-argument suspend lambda that turns three flags and a nullable Lecture into one boolean. d
 * builds a new instance per call, stores the inputs and evaluates invokeSuspend immediately.
 */
package app.classroom;

import course2.Lecture;
import course2.ModuleItemType;
import java.io.Serializable;

public final class QuizCompletionCheck
extends kotlin.coroutines.jvm.internal.SuspendLambda
implements kotlin.jvm.functions.Function5 {
    public boolean primaryFlag;
    public boolean secondaryFlag;
    public Lecture lecture;
    public boolean extraFlag;

    @Override
    public final Object d(Object object, Object object1, Object object2, Object object3, Serializable serializable) {
        // The fifth argument is cast to the Continuation, and the three flags must be non-null
        // Booleans.
        QuizCompletionCheck check = new QuizCompletionCheck(5, (kotlin.coroutines.Continuation)serializable);
        check.primaryFlag = (Boolean)object;
        check.secondaryFlag = (Boolean)object1;
        check.lecture = (Lecture)object2;
        check.extraFlag = (Boolean)object3;
        return check.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        boolean bl = this.primaryFlag;
        boolean bl1 = this.secondaryFlag;
        boolean bl2 = this.extraFlag;
        Lecture lecture = this.lecture;
        // True only when both leading flags are on, extraFlag is off, and the lecture is neither
        // an Assignment nor a Quiz. A null lecture passes both type tests. Example: true, true,
        // null, false gives true.
        boolean result = bl && bl1 && ((lecture != null ? lecture.getType() : null) != ModuleItemType.Assignment && (lecture != null ? lecture.getType() : null) != ModuleItemType.Quiz && !bl2) ? true : false;
        return result;
    }

    public QuizCompletionCheck(int n2, kotlin.coroutines.Continuation continuation) {
        super(n2, continuation);
    }
}
