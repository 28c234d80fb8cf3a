/*
 * Records whether a playback event is present: invokeSuspend passes true or false to the view
 * model's hasPlaybackEvent flow through its p method. create stores the event in value, and invoke
 * runs invokeSuspend directly and returns Unit.
 */
package app.classroom;

import app.delegates.PlaybackEvent;

public final class NullableStateEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object value;
    public final ClassroomViewModel viewModel;

    public NullableStateEffect(ClassroomViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        NullableStateEffect effect = new NullableStateEffect(viewModel, continuation);
        effect.value = obj;
        return effect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NullableStateEffect effect = (NullableStateEffect) create((PlaybackEvent) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The cast accepts null, so only a value that is not a PlaybackEvent would fail here.
        PlaybackEvent event = (PlaybackEvent) this.value;
        kotlinx.coroutines.flow.MutableStateFlow flow = this.viewModel.hasPlaybackEvent;
        // A null event maps to false; any non-null event, whatever its contents, maps to true.
        Boolean present = event != null;
        flow.getClass();
        flow.p(null, present);
        return kotlin.Unit.INSTANCE;
    }
}
