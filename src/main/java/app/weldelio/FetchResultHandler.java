/*
 * Coroutine body that puts a newly fetched ExoMediaWrapper into the player and seeks back to the
 * earlier position. create stores the wrapper in a fresh instance bound to the same view model,
 * and invoke runs that instance at once. A null wrapper leaves the player and view model
 * untouched.
 */
package app.weldelio;

import app.classroom.player.ExoMediaWrapper;
import app.classroom.player.PlayerController;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FetchResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {

  public FetchResultHandler(WeldeLioViewModel viewmodelinstance, Continuation completion) {
    super(2, completion);
    this.viewModel = viewmodelinstance;
  }

  @Override
  public final Continuation create(Object exoWrapper, Continuation continuation) {

    FetchResultHandler fetchresultcontinuation = new FetchResultHandler(this.viewModel, continuation);
    fetchresultcontinuation.mediaWrapper = exoWrapper;
    return fetchresultcontinuation;
  }

  @Override
  public final Object invoke(Object p1, Object p2) { return ((FetchResultHandler) create((ExoMediaWrapper) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE); }

  @Override
  public final Object invokeSuspend(Object arg) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the resumed value is a failed Result, before any player call is made.
    kotlin.ResultKt.throwOnFailure(arg);

    ExoMediaWrapper exoWrapper = (ExoMediaWrapper) this.mediaWrapper;
    WeldeLioViewModel viewmodel = this.viewModel;
    PlayerController playermanager = viewmodel.preferences;

    if (exoWrapper == null) {
      return Unit.INSTANCE;
    } else {

      // keep the playback position while the media item is replaced
      long currentpositionchecked = playermanager.player.s1();
      V5.t_2 player = playermanager.player;
      player.U1();
      player.E0();
      // Clearing listDelivered lets ListDeliveryFunction post the next non-null list again.
      viewmodel.listDelivered = false;
      playermanager.addMedia(exoWrapper.toMediaItem());
      // Seeks only after addMedia, reusing the position read before the player was touched, and
      // then observeTracks runs with the new item in place.
      playermanager.seekTo(currentpositionchecked);
      playermanager.observeTracks();
      return Unit.INSTANCE;
    }
  }

  public Object mediaWrapper;
  public final WeldeLioViewModel viewModel;
}
