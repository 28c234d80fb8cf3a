/*
 * Coroutine block that turns each emitted LoadResult into view model state, possibly converting
 * its response into AnnouncementProps for propsState, then setting announcementsState to
 * LoadingState, ErrorState or SuccessState. create copies viewModel and includeDetails into a
 * fresh instance per emission and stores the value in status.
 */
package announcement;

import com.belvalia.belvalia.data.AnnouncementProps;
import com.belvalia.belvalia.data.apiresponses.AnnouncementResponse;
import app.core2.ShareMappingKt;
import resource.LoadResult;
import app.belvalia.LoadState;

public final class AnnouncementStatusHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public Object status;

  public final boolean includeDetails;

  public final AnnouncementViewModel viewModel;

  public AnnouncementStatusHandler(AnnouncementViewModel viewModel, boolean includeDetails,
      kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
    this.includeDetails = includeDetails;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(obj);
    // A null emission throws NullPointerException when status is read on the next line.
    LoadResult state = (LoadResult) this.status;
    LoadState loadState = state.status;
    // The map has one slot per LoadState constant, so any ordinal is in range. Only slot 2 can
    // hold 1, so only that status takes this branch, which leaves propsState as it was.
    if (AnnouncementStatusMapping.LOAD_STATE_SWITCH_MAP[loadState.ordinal()] == 1) {
      viewModel.announcementsState
      .setValue(LoadingState.INSTANCE);
    } else {
      AnnouncementResponse announcementResponse = (AnnouncementResponse) state.data;
      // Null data keeps the previous props. Otherwise includeDetails is passed on to
      // toAnnouncementProps, and propsState is set before announcementsState changes.
      if (announcementResponse != null) {
        AnnouncementProps announcementProps = ShareMappingKt.toAnnouncementProps(announcementResponse,
            this.includeDetails);
        kotlinx.coroutines.flow.MutableStateFlow propsState = viewModel.propsState;
        propsState.setValue(announcementProps);
      }
      // ERROR gives ErrorState, and any other status reaching here, even with null data, gives
      // SuccessState.
      if (loadState == LoadState.ERROR) {
        viewModel.announcementsState
        .setValue(ErrorState.INSTANCE);
      } else {
        viewModel.announcementsState
        .setValue(SuccessState.INSTANCE);
      }
    }
    return kotlin.Unit.INSTANCE;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    AnnouncementStatusHandler announcementStatusHandler = new AnnouncementStatusHandler(this.viewModel, this.includeDetails, continuation);
    announcementStatusHandler.status = obj;
    return announcementStatusHandler;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((AnnouncementStatusHandler) create((LoadResult) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
  }
}
