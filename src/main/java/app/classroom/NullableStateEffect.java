package app.classroom;

import app.delegates.PlaybackEvent;

/**
 * Publishes only whether a playback event is present. hasPlaybackEvent receives true for any
 * non-null event and false for null.
 */
public final class NullableStateEffect extends ed.i_2 implements ld.n_2 {
    public Object value;
    public final ClassroomViewModel viewModel;

    public NullableStateEffect(ClassroomViewModel viewModel, cd.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final cd.e_2 create(Object obj, cd.e_2 continuation) {
        NullableStateEffect effect = new NullableStateEffect(viewModel, continuation);
        effect.value = obj;
        return effect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NullableStateEffect effect = (NullableStateEffect) create((PlaybackEvent) obj, (cd.e_2) obj2);
        Yc.C_2 unit = Yc.C_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dd.a_2 suspended = dd.a_2.COROUTINE_SUSPENDED;
        com.facebook.share.internal.d_2.G(obj);
        PlaybackEvent event = (PlaybackEvent) this.value;
        // The event's contents are ignored; only its presence is forwarded.
        Ge.E0_2 flow = this.viewModel.hasPlaybackEvent;
        Boolean present = event != null;
        flow.getClass();
        flow.p(null, present);
        return Yc.C_2.a;
    }
}
