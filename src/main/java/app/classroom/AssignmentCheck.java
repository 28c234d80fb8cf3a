/*
 * Decides from two flags and a lecture whether a label applies to a lecture that is not an
 * assignment. invoke copies its three arguments into a fresh instance bound to the given
 * continuation and runs invokeSuspend at once, so separate calls never share the first, second and
 * item fields.
 */
package app.classroom;

import course2.Lecture;
import course2.ModuleItemType;

public final class AssignmentCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    public final ClassroomViewModel viewModel;
    public boolean first;
    public boolean second;
    public Lecture item;

    public AssignmentCheck(ClassroomViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(4, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean m = ((Boolean) obj).booleanValue();
        boolean z = ((Boolean) obj2).booleanValue();
        Lecture lecture = (Lecture) obj3;
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) obj4;

        AssignmentCheck check = new AssignmentCheck(this.viewModel, cont);
        check.first = m;
        check.second = z;
        check.item = lecture;

        return check.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        Lecture lecture = this.item;

        boolean result = false;
        // The result is true only when first is set, second is clear, the label is non-empty and
        // the lecture is not an Assignment. For example, first=true, second=false, a non-empty
        // label and a null lecture give true, because a null type differs from Assignment.
        if (this.first && !this.second) {
            String label = LectureStatusMapper.getLectureLabel(this.viewModel.application, lecture);
            if (label.length() > 0) {
                ModuleItemType type = lecture != null ? lecture.getType() : null;
                if (type != ModuleItemType.Assignment) {
                    result = true;
                }
            }
        }

        return result;
    }
}
