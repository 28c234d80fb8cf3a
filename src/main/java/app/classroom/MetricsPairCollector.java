package app.classroom;

public final class MetricsPairCollector
extends ed.i_2
implements ld.n_2 {
    public Object input;
    public final ClassroomViewModel viewModel;
    public final De.B_2 scope;

    public MetricsPairCollector(ClassroomViewModel classroomViewModel, De.B_2 coroutineScope, cd.e_2 continuation) {
        super(2, continuation);
        this.viewModel = classroomViewModel;
        this.scope = coroutineScope;
    }

    @Override
    public final cd.e_2 create(Object object, cd.e_2 continuation) {
        MetricsPairCollector metricsPairCollector = new MetricsPairCollector(this.viewModel, this.scope, continuation);
        metricsPairCollector.input = object;
        return metricsPairCollector;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        MetricsPairCollector metricsPairCollector = (MetricsPairCollector)this.create((Yc.r_2)object, (cd.e_2)continuation);
        Yc.C_2 unit = Yc.C_2.a;
        metricsPairCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        dd.a_2 suspended = dd.a_2.COROUTINE_SUSPENDED;
        com.facebook.share.internal.d_2.G(object);
        // The triple carries the old position, the new position and an int reason code.
        Yc.r_2 triple = (Yc.r_2)this.input;
        V5.m0_2 oldPosition = (V5.m0_2)triple.X;
        V5.m0_2 newPosition = (V5.m0_2)triple.Y;
        int reason = ((Number)triple.Z).intValue();
        long oldValue = oldPosition.m0;
        long newValue = newPosition.m0;
        Yc.C_2 unit = Yc.C_2.a;
        // Equal m0 values mean nothing moved; neither the flow nor the metrics are touched.
        if (oldValue == newValue) {
            return unit;
        }
        Long boxed = newValue;
        ClassroomViewModel viewModel = this.viewModel;
        Ge.E0_2 flow = viewModel.playbackPositionFlow;
        flow.getClass();
        // The flow takes every change whatever the reason, before the reason filter below.
        flow.p(null, boxed);
        // Metrics are only updated for reason code 1
        if (reason != 1) {
            return unit;
        }
        // The seek update runs in its own coroutine on the captured scope, so this collector
        // returns without waiting for it.
        LearningMetricsSeekUpdater updater = new LearningMetricsSeekUpdater(viewModel, oldPosition, newPosition, null);
        De.E_2.z(this.scope, null, null, updater, 3);
        return unit;
    }
}
