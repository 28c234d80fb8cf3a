/*
 * Captures the arguments of one ViewStateRenderer.CommentActionButton call so that it can be
 * replayed later with a supplied Composer. The selected, expanded and enabled values and the click
 * action pass through unchanged.
 */
package comment;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import compose.RecomposeFlags;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.ViewStateRenderer;

public final class CommentComposableWrapper implements Function2 {
  public final int selected;
  public final boolean expanded;
  public final boolean enabled;
  public final Function0 onClick;
  public final int $changed;

  public CommentComposableWrapper(int selected, boolean expanded, boolean enabled, Function0 onClick, int $changed) {
    this.selected = selected;
    this.expanded = expanded;
    this.enabled = enabled;
    this.onClick = onClick;
    this.$changed = $changed;
  }

  /**
   * Only p1 is used, cast to Composer, and p2 is ignored. Bit 0 of the stored $changed is forced
   * on before RecomposeFlags.updateChangedFlags builds the flag word given to the renderer.
   */
  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    int changedFlags = RecomposeFlags.updateChangedFlags($changed | 1);
    ViewStateRenderer.CommentActionButton(selected, expanded, enabled, onClick, composer, changedFlags);
    return Unit.INSTANCE;
  }
}
