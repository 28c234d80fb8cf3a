package app.classroom;

import app.delegates.PlaybackParameters;

public final class ZoomChangeEffect extends ed.i_2 implements ld.n_2 {
    public Object input;
    public final ClassroomViewModel viewModel;
    public final De.B_2 scope;

    public ZoomChangeEffect(ClassroomViewModel viewModel, De.B_2 scope, cd.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final cd.e_2 create(Object obj, cd.e_2 continuation) {
        ZoomChangeEffect effect = new ZoomChangeEffect(viewModel, scope, continuation);
        effect.input = obj;
        return effect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create stores the parameters in input. invokeSuspend never suspends here, so Unit is
        // returned directly.
        ZoomChangeEffect effect = (ZoomChangeEffect) create((PlaybackParameters) obj, (cd.e_2) obj2);
        Yc.C_2 result = Yc.C_2.a;
        effect.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dd.a_2 suspended = dd.a_2.COROUTINE_SUSPENDED;
        com.facebook.share.internal.d_2.G(obj);

        PlaybackParameters params = (PlaybackParameters) input;
        float playbackParameters = params.speed;

        ClassroomViewModel vm = viewModel;

        // The sync coroutine is launched in the given scope only when Q0() is true and the speed
        // differs from currentSpeed. An equal speed starts nothing.
        if (vm.playerController.player.Q0() && vm.currentSpeed != playbackParameters) {
            LearningMetricsSyncCoroutine coroutine = new LearningMetricsSyncCoroutine(vm, null);
            De.E_2.z(scope, null, null, coroutine, 3);
        }

        return Yc.C_2.a;
    }
}
