/*
 * Responds to a boolean from the ViewModel. When it is true, it ensures a periodic job running
 * ReportProgressContinuation exists and that pendingMetrics holds at least one entry. The job
 * handle and the metrics list live on ClassroomViewModel and are shared with the rest of it.
 */
package app.classroom;

import app.navigation3.PeriodicTaskLoop;
import com.belvalia.belvalia.data.apirequest.LearningMetricsBody;
import com.belvalia.belvalia.data.apirequest.LearningMetricsType;

public final class ProgressSyncAction extends kotlin.coroutines.jvm.internal.SuspendLambda
implements kotlin.jvm.functions.Function2 {
    public boolean enabled;
    public final ClassroomViewModel viewModel;

    public ProgressSyncAction(ClassroomViewModel classroomViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = classroomViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        ProgressSyncAction progressSyncAction = new ProgressSyncAction(this.viewModel, continuation);
        // Unboxes the emitted value, so a null would throw here.
        progressSyncAction.enabled = (Boolean)object;
        return progressSyncAction;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        ProgressSyncAction progressSyncAction = (ProgressSyncAction)this.create((Boolean)object, (kotlin.coroutines.Continuation)continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // invokeSuspend always returns Unit, so its result is not forwarded.
        progressSyncAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // A false value does nothing, and an existing job is left as it is.
        if (!this.enabled) {
            return unit;
        }
        ClassroomViewModel viewModel = this.viewModel;
        // Start the periodic progress report only once
        if (viewModel.subtitleJob == null) {
            r2.a_2 scope = androidx.lifecycle.A0_2.n(viewModel);
            ReportProgressContinuation report = new ReportProgressContinuation(viewModel, null);
            // Storing the handle is what makes the null check skip later runs. PeriodicTaskLoop
            // receives 30000L and the report.
            viewModel.subtitleJob = De.E_2.f(scope, null, new PeriodicTaskLoop(30000L, report, null), 3);
        }
        // Seeds a default PROGRESS body only into an empty list, so repeated true values never add
        // more than one default.
        if (viewModel.pendingMetrics.isEmpty()) {
            LearningMetricsBody body = ClassroomViewModel.createDefaultMetrics(viewModel, LearningMetricsType.PROGRESS, 0, 126);
            viewModel.pendingMetrics.add(body);
        }
        return unit;
    }
}
