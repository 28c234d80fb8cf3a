/*
 * Watches playback parameter changes and starts a LearningMetricsSyncCoroutine when the speed
 * differs from the view model's current speed. create stores the parameters in input, and invoke
 * runs invokeSuspend directly and returns Unit. The job is handed to De.E_2.z together with the
 * captured scope.
 */
package app.classroom;

import app.delegates.PlaybackParameters;

public final class ZoomChangeEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object input;
    public final ClassroomViewModel viewModel;
    public final kotlinx.coroutines.CoroutineScope scope;

    public ZoomChangeEffect(ClassroomViewModel viewModel, kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ZoomChangeEffect effect = new ZoomChangeEffect(viewModel, scope, continuation);
        effect.input = obj;
        return effect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ZoomChangeEffect effect = (ZoomChangeEffect) create((PlaybackParameters) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        PlaybackParameters params = (PlaybackParameters) input;
        float playbackParameters = params.speed;

        ClassroomViewModel vm = viewModel;

        // Both conditions are needed: Q0 on the player must return true, and speed must differ
        // exactly from currentSpeed. So 1.0 against 1.5 starts a job, while 1.0 against 1.0 does
        // not. currentSpeed is not updated here.
        if (vm.playerController.player.Q0() && vm.currentSpeed != playbackParameters) {
            LearningMetricsSyncCoroutine coroutine = new LearningMetricsSyncCoroutine(vm, null);
            De.E_2.z(scope, null, null, coroutine, 3);
        }

        return kotlin.Unit.INSTANCE;
    }
}
