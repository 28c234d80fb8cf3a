/*
 * Holds every argument of one ViewStateRenderer.CommentItem call and replays that call when
 * invoked with a Composer. Nothing is computed here except the flag update. The modifier, the two
 * strings, the comment response, the three booleans and the three callbacks go to the renderer in
 * the order they were captured. Two flag words are kept: the first is adjusted on each call, and
 * the second passes through as it is.
 */
package comment;

import kotlin.Unit;

import com.belvalia.belvalia.data.apiresponses.CommentResponse;

import androidx.compose.runtime.Composer;
import compose.RecomposeFlags;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ui.ViewStateRenderer;

import androidx.compose.ui.Modifier;

public final class CommentItemComposable implements Function2 {
  public final Modifier userId;
  public final String response;
  public final CommentResponse authorName;
  public final String showActions;
  public final boolean showReplies;
  public final boolean expandedFlag;
  public final boolean highlighted;
  public final Function3 onReply;
  public final Function1 onUserClick;
  public final Function1 name;
  /**
   * Bit 0 is forced on and the result is run through RecomposeFlags.updateChangedFlags on every
   * invoke.
   */
  public final int $changed;
  /**
   * Passed to the renderer unchanged.
   */
  public final int $changed1;

  public CommentItemComposable(Modifier userId, String response, CommentResponse authorName, String showActions, boolean showReplies, boolean expandedFlag, boolean highlighted, Function3 onReply, Function1 onUserClick, Function1 name, int $changed, int $changed1) {
    this.userId = userId;
    this.response = response;
    this.authorName = authorName;
    this.showActions = showActions;
    this.showReplies = showReplies;
    this.expandedFlag = expandedFlag;
    this.highlighted = highlighted;
    this.onReply = onReply;
    this.onUserClick = onUserClick;
    this.name = name;
    this.$changed = $changed;
    this.$changed1 = $changed1;
  }

  /**
   * Only p1 is used, cast to Composer. p2 is ignored, and the result is always Unit.
   */
  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    int changedFlags = RecomposeFlags.updateChangedFlags($changed | 1);
    ViewStateRenderer.CommentItem(userId, response, authorName, showActions, showReplies, expandedFlag, highlighted, onReply, onUserClick, name, composer, changedFlags, $changed1);
    return Unit.INSTANCE;
  }
}
