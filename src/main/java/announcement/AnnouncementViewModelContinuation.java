/*
 * Resume state for AnnouncementViewModel.loadAnnouncements. invokeSuspend stores the delivered
 * value in result, sets the sign bit of labelBits, and re-enters loadAnnouncements with viewModel,
 * null, false and this continuation, returning what that call returns.
 */
package announcement;

public final class AnnouncementViewModelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public boolean started;

  public Object result;

  public int labelBits;

  public AnnouncementViewModel owner;

  public final AnnouncementViewModel viewModel;

  public AnnouncementViewModelContinuation(AnnouncementViewModel viewModel,
      kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
    super(continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Marks the continuation as resumed before re-entering the suspend function.
    this.labelBits |= Integer.MIN_VALUE;
    return AnnouncementViewModel.loadAnnouncements(this.viewModel, null, false, this);
  }
}
