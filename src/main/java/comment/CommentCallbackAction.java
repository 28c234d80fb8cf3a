/*
 * Defers one callback call: when invoked, it passes the stored comment response to the stored
 * one-argument function and returns Unit, so it can be used wherever a no-argument action is
 * expected.
 */
package comment;

import kotlin.Unit;

import com.belvalia.belvalia.data.apiresponses.CommentResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CommentCallbackAction implements Function0 {
  public final int variant;
  public final Function1<? super CommentResponse, Unit> callback;
  public final CommentResponse response;

  public CommentCallbackAction(Function1<? super CommentResponse, Unit> callback, CommentResponse response, int variant) {
    this.variant = variant;
    this.callback = callback;
    this.response = response;
  }

  /**
   * The variant does not change the outcome. Cases 0, 1 and every other number make the same call,
   * and the callback's own result is dropped.
   */
  @Override
  public final Object invoke() {
    // Every variant forwards the response to the callback
    switch (this.variant) {
      case 0:
        this.callback.invoke(this.response);
        return Unit.INSTANCE;
      case 1:
        this.callback.invoke(this.response);
        return Unit.INSTANCE;
      default:
        this.callback.invoke(this.response);
        return Unit.INSTANCE;
    }
  }
}
