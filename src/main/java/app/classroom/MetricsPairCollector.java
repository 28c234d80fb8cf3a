/*
 * Reacts to a triple of old position, new position and a reason code. When the two m0 values
 * differ, it passes the new value to the ViewModel's playbackPositionFlow. It may then hand a
 * LearningMetricsSeekUpdater carrying both positions to De.E_2.z on the captured scope. create
 * copies viewModel and scope into a new instance for each input.
 */
package app.classroom;

public final class MetricsPairCollector
extends kotlin.coroutines.jvm.internal.SuspendLambda
implements kotlin.jvm.functions.Function2 {
    /**
     * Holds the Yc.r_2 value set by create, which is read once in invokeSuspend.
     */
    public Object input;
    public final ClassroomViewModel viewModel;
    public final kotlinx.coroutines.CoroutineScope scope;

    public MetricsPairCollector(ClassroomViewModel classroomViewModel, kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = classroomViewModel;
        this.scope = coroutineScope;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        MetricsPairCollector metricsPairCollector = new MetricsPairCollector(this.viewModel, this.scope, continuation);
        metricsPairCollector.input = object;
        return metricsPairCollector;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        MetricsPairCollector metricsPairCollector = (MetricsPairCollector)this.create((Yc.r_2)object, (kotlin.coroutines.Continuation)continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // invokeSuspend returns Unit on every path, so its result is discarded here.
        metricsPairCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        Yc.r_2 triple = (Yc.r_2)this.input;
        V5.m0_2 oldPosition = (V5.m0_2)triple.X;
        V5.m0_2 newPosition = (V5.m0_2)triple.Y;
        // X and Y must be V5.m0_2 values and Z must be a Number, or these casts throw.
        int reason = ((Number)triple.Z).intValue();
        long oldValue = oldPosition.m0;
        long newValue = newPosition.m0;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Equal m0 values publish nothing and start no updater, regardless of the reason code.
        if (oldValue == newValue) {
            return unit;
        }
        // Boxed to Long for the flow; the old value is never published.
        Long boxed = newValue;
        ClassroomViewModel viewModel = this.viewModel;
        kotlinx.coroutines.flow.MutableStateFlow flow = viewModel.playbackPositionFlow;
        flow.getClass();
        flow.p(null, boxed);
        // Metrics are only updated for reason code 1
        if (reason != 1) {
            return unit;
        }
        // The updater receives the ViewModel and both full positions, not only their m0 values.
        LearningMetricsSeekUpdater updater = new LearningMetricsSeekUpdater(viewModel, oldPosition, newPosition, null);
        De.E_2.z(this.scope, null, null, updater, 3);
        return unit;
    }
}
