/*
 * Keeps a view visually in place while window insets animate. onPrepare records the view's top on
 * screen before the layout change, and onStart measures the new top and translates the view back
 * by the difference. onProgress then moves that translation toward zero as the running animation
 * with mask bit 8 advances, and onEnd clears it. The calls must come in this order: onStart needs
 * initialTop from onPrepare, and onProgress needs translationOffset from onStart.
 */
package app.sheet;

import app.anim.AnimationMath;

import app.bounds.InsetsBounds;

import app.insets.InsetsAnimation;
import app.insets.InsetsAnimationHandler;
import app.insets.InsetsState;

import android.view.View;

import java.util.List;

public final class InsetsTranslationCallback extends InsetsAnimationHandler {
  public final View view;
  public final int[] screenLocation = new int[2];
  public int translationOffset;
  public int initialTop;

  public InsetsTranslationCallback(View view) {
    super(0);
    this.view = view;
  }

  @Override
  public final void onEnd(InsetsAnimation animation) {
    view.setTranslationY(0f);
  }

  @Override
  public final void onPrepare() {
    View view = this.view;
    int[] location = this.screenLocation;
    view.getLocationOnScreen(location);
    initialTop = location[1];
  }

  @Override
  public final InsetsState onProgress(InsetsState insets, List runningAnimations) {
    // Only the first animation whose type mask has bit 8 drives the translation; the break skips
    // the rest, and with no match the view keeps its current translation.
    for (Object obj : (List) runningAnimations) {
      InsetsAnimation animation = (InsetsAnimation) obj;
      if ((animation.impl.getTypeMask() & 8) != 0) {
        float translation = AnimationMath.interpolate(translationOffset, animation.impl.getInterpolatedFraction(), 0);
        view.setTranslationY(translation);
        break;
      }
    }
    return insets;
  }

  @Override
  public final InsetsBounds onStart(InsetsBounds animation) {
    View view = this.view;
    int[] location = this.screenLocation;
    view.getLocationOnScreen(location);
    int i = location[1];
    // Example: a top of 800 before layout and 500 after gives an offset of 300, moving the view
    // down so it still appears at 800.
    int i2 = initialTop - i;
    translationOffset = i2;
    view.setTranslationY(i2);
    return animation;
  }
}
