/*
 * Moves focus to the held FocusRequester each time the effect runs. create builds a new instance
 * with the same requester and ignores its scope argument. invoke runs invokeSuspend directly and
 * returns Unit.
 */
package app.classroom;

public final class ReleaseEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.ui.focus.FocusRequester player;

    public ReleaseEffect(androidx.compose.ui.focus.FocusRequester player, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.player = player;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ReleaseEffect(player, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReleaseEffect effect = (ReleaseEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        // No suspension happens, so the whole effect completes within the single invoke call that
        // starts it.
        this.player.requestFocus();
        return kotlin.Unit.INSTANCE;
    }
}
