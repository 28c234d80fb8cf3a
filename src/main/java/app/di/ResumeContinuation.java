/*
 * Continuation frame for MainActivity.checkPointsBalance. When resumed, invokeSuspend stores the
 * incoming result, sets the sign bit of labelState and calls checkPointsBalance again with this
 * frame and the host activity.
 */
package app.di;

import app.coroutines.SuspendFrame;

import com.belvalia.belvalia.MainActivity;

public final class ResumeContinuation extends SuspendFrame {
  public final MainActivity host;
  public MainActivity mainActivity;
  public int labelState;
  public Object result;

  public ResumeContinuation(MainActivity mainActivity, SuspendFrame continuation) {
    super(continuation);
    this.host = mainActivity;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.labelState |= Integer.MIN_VALUE;
    return MainActivity.checkPointsBalance(this.host, this);
  }
}
