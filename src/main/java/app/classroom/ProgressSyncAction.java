package app.classroom;

import app.navigation3.PeriodicTaskLoop;
import com.belvalia.belvalia.data.apirequest.LearningMetricsBody;
import com.belvalia.belvalia.data.apirequest.LearningMetricsType;

/**
 * Runs on each enabled value: false does nothing, true starts the progress report loop once and
 * queues a default PROGRESS entry if none is pending.
 */
public final class ProgressSyncAction extends ed.i_2
implements ld.n_2 {
    public boolean enabled;
    public final ClassroomViewModel viewModel;

    public ProgressSyncAction(ClassroomViewModel classroomViewModel, cd.e_2 continuation) {
        super(2, continuation);
        this.viewModel = classroomViewModel;
    }

    @Override
    public final cd.e_2 create(Object object, cd.e_2 continuation) {
        ProgressSyncAction progressSyncAction = new ProgressSyncAction(this.viewModel, continuation);
        progressSyncAction.enabled = (Boolean)object;
        return progressSyncAction;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        ProgressSyncAction progressSyncAction = (ProgressSyncAction)this.create((Boolean)object, (cd.e_2)continuation);
        Yc.C_2 unit = Yc.C_2.a;
        progressSyncAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        dd.a_2 suspended = dd.a_2.COROUTINE_SUSPENDED;
        com.facebook.share.internal.d_2.G(object);
        Yc.C_2 unit = Yc.C_2.a;
        if (!this.enabled) {
            return unit;
        }
        ClassroomViewModel viewModel = this.viewModel;
        // Start the periodic progress report only once
        if (viewModel.subtitleJob == null) {
            r2.a_2 scope = androidx.lifecycle.A0_2.n(viewModel);
            ReportProgressContinuation report = new ReportProgressContinuation(viewModel, null);
            // The job is stored in subtitleJob, so the null check above stops a second loop with
            // the same 30000L period from starting.
            viewModel.subtitleJob = De.E_2.f(scope, null, new PeriodicTaskLoop(30000L, report, null), 3);
        }
        // Seeds only an empty queue, so pending metrics are never replaced or duplicated.
        if (viewModel.pendingMetrics.isEmpty()) {
            LearningMetricsBody body = ClassroomViewModel.createDefaultMetrics(viewModel, LearningMetricsType.PROGRESS, 0, 126);
            viewModel.pendingMetrics.add(body);
        }
        return unit;
    }
}
