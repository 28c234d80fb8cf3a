/*
 * Records one SEEK learning-metrics entry, acting as a suspend lambda launched in a
 * CoroutineScope. create ignores its argument and only copies the fragment. invokeSuspend builds
 * the body from the fragment's view model and appends it to that view model's pendingMetrics,
 * returning Unit without suspending.
 */
package app.classroom;

import com.belvalia.belvalia.data.apirequest.LearningMetricsBody;
import com.belvalia.belvalia.data.apirequest.LearningMetricsType;
import com.belvalia.belvalia.ui.classroom.ClassroomFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SeekMetricsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClassroomFragment fragment;

    public SeekMetricsLambda(ClassroomFragment classroomFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = classroomFragment;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new SeekMetricsLambda(this.fragment, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SeekMetricsLambda) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ClassroomFragment classroomFragment = this.fragment;
        // The body is complete before it is added, so pendingMetrics receives a finished SEEK
        // entry carrying the value 1.
        LearningMetricsBody defaultMetrics$default = ClassroomViewModel.createDefaultMetrics$default(classroomFragment.getViewModel(), LearningMetricsType.SEEK, 1, 94);
        classroomFragment.getViewModel().pendingMetrics.add(defaultMetrics$default);
        return Unit.INSTANCE;
    }
}
