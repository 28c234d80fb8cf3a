/*
 * Coroutine body run for each emitted list: create stores the value in a fresh instance bound to
 * the view model, and invoke runs it at once. The view model's listDelivered flag makes delivery
 * one-shot, and FetchResultHandler clears it when new media is loaded.
 */
package app.weldelio;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import app.dispatch.DispatchRunnable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ListDeliveryFunction extends SuspendLambda implements Function2<Object, Object, Object> {

  public ListDeliveryFunction(WeldeLioViewModel viewmodelinstance, Continuation completion) {
    super(2, completion);
    this.viewModel = viewmodelinstance;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    ListDeliveryFunction cont = new ListDeliveryFunction(this.viewModel, completion);
    cont.pendingList = value;
    return cont;
  }

  @Override
  public final Object invoke(Object p1, Object p2) { return ((ListDeliveryFunction) create((List<?>) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE); }

  @Override
  public final Object invokeSuspend(Object arg) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(arg);

    List list = (List) this.pendingList;
    WeldeLioViewModel inlined = this.viewModel;
    if (!inlined.listDelivered && list != null) {
      // A non-null list is delivered only once until the flag is reset, and is posted to the main thread.
      inlined.listDelivered = true;
      new Handler(Looper.getMainLooper()).post(new DispatchRunnable(inlined, 21, list));
    }
    return Unit.INSTANCE;
  }

  public Object pendingList;
  public final WeldeLioViewModel viewModel;
}
