/*
 * Click action for a comment's like control; it does nothing when the captured commentId flag is
 * false. Otherwise, if the captured string is non-empty, it flips the liked state and moves the
 * shown count by one. Then, toggled or not, it passes the comment id, the current liked value and
 * the response's like count to the three-argument callback.
 */
package comment;

import kotlin.Unit;

import com.belvalia.belvalia.data.apiresponses.CommentResponse;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CommentLikeToggle implements Function0 {
  public final boolean commentId;
  public final String changedLiked;
  public final Function3 innerView;
  public final CommentResponse selected;
  public final MutableState<Boolean> animatedModifier;
  public final MutableState<Integer> changedContextLine;

  public CommentLikeToggle(boolean commentId, String changedLiked, Function3 innerView, CommentResponse selected, MutableState<Boolean> animatedModifier, MutableState<Integer> changedContextLine) {
    this.commentId = commentId;
    this.changedLiked = changedLiked;
    this.innerView = innerView;
    this.selected = selected;
    this.animatedModifier = animatedModifier;
    this.changedContextLine = changedContextLine;
  }

  @Override
  public final Object invoke() {
    if (this.commentId) {
      MutableState<Boolean> mutableState = this.animatedModifier;
      // An empty string skips the toggle, but the callback below still runs with the unchanged
      // state.
      if (this.changedLiked.length() > 0) {
        // Toggle the liked state and adjust the displayed like count
        mutableState.setValue(!mutableState.getValue());
        // Read after the flip, so the count follows the new value: going to liked turns 4 into 5,
        // and going to unliked turns 5 into 4.
        boolean liked = mutableState.getValue();
        MutableState<Integer> likeCountState = this.changedContextLine;
        likeCountState.setValue(liked ? ((Number) likeCountState.getValue()).intValue() + 1
            : ((Number) likeCountState.getValue()).intValue() - 1);
      }
      String commentId = this.selected.getId();
      Boolean liked = mutableState.getValue();
      // Taken from the response, not from changedContextLine, so the callback gets the response's
      // count rather than the adjusted one.
      Integer likeCount = this.selected.getLikeCount();
      this.innerView.invoke(commentId, liked, likeCount);
    }
    return Unit.INSTANCE;
  }
}
