/*
 * Builds and keeps the drawables that paint a MaterialCardView: a shaped background, and a
 * foreground that layers a ripple, a plain shape and a checked icon, each wrapped in an inset
 * drawable. The constructor reads the corner radius and the checked-animation timing from styled
 * attributes. It then applies one shape appearance to the background and foreground through
 * setShapeAppearance, and createLayerDrawable later builds the ripple's mask from it. The card's
 * compat-padding and corner-overlap settings drive the insets from getMaxCornerInset,
 * createInsetDrawable, updateLayerInsets and updateContentPadding. updateForeground chooses the
 * layered ripple or the plain foreground by clickability, and setCheckedAnimated fades the checked
 * icon.
 */
package material.card;

import animation.Interpolators;

import app.common.CommonUtils;

import listeners.CheckAnimatorUpdateListener;

import drawable.DrawableCompat;

import resources.StyleableResources;

import ui.color.ColorStateUtils;

import cardview.CardViewShadowHelper;
import cardview.RoundRectDrawable;

import shape.AbsoluteCornerSize;
import shape.CutCornerTreatment;
import shape.MaterialShapeDrawable;
import shape.RoundedCornerTreatment;
import shape.ShapeAppearanceModel;
import shape.ShapeAppearanceModelBuilder;

import com.facebook.share.internal.d_2;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.material.R;
import com.google.android.material.card.MaterialCardView;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.cardview.widget.CardView;

public final class MaterialCardViewHelper {
  /**
   * (1 - COS_45) × r is about 0.29 × r, so radius 10 gives an offset of about 2.93.
   */
  public static final double COS_45 = Math.cos(Math.toRadians(45));

  /**
   * Stands in for a missing checked icon. It is created only on API levels up to P; above that it
   * is null.
   */
  public static final ColorDrawable transparentDrawable =
      Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? new ColorDrawable() : null;

  public final MaterialCardView materialCardView;
  /**
   * User padding; updateContentPadding adds the corner padding to each side of it.
   */
  public final Rect userContentPadding = new Rect();

  /** Shape Theming for the card's background. * */
  public final MaterialShapeDrawable cardBackground;

  /** Shape Theming for the card's foreground. * */
  public final MaterialShapeDrawable cardForeground;

  /** Mask shape of the ripple drawable. */
  public MaterialShapeDrawable shapeDrawable;

  /** When set, the card background drawable is not applied to the view. */
  public boolean backgroundSet = false;

  /**
   * Margin, size and gravity place the checked-icon layer in updateLayerInsets; only the END and
   * BOTTOM bits of the gravity are tested.
   */
  public int checkedIconMargin;
  public int checkedIconSize;
  public int checkedIconGravity;
  public int strokeWidth;

  /**
   * Either a mutated, tinted icon or transparentDrawable, as set by setCheckedDrawable.
   */
  public Drawable checkedDrawable;
  public RippleDrawable rippleDrawable;
  /**
   * Null until createLayerDrawable runs; until then updateLayerInsets and setCheckedDrawable skip
   * their layer work.
   */
  public LayerDrawable layerDrawable;
  /**
   * Changed only through setShapeAppearance, which keeps every shape drawable on the same model.
   */
  public ShapeAppearanceModel shapeAppearance;
  public ColorStateList rippleColor;
  public ColorStateList strokeColor;
  public ColorStateList checkedIconTint;
  /**
   * The drawable last chosen by updateForeground, which compares against it so that it rewraps
   * only when the choice changes.
   */
  public Drawable currentForeground;
  /**
   * 0 means the icon is hidden and 1 fully shown; animations start from this value.
   */
  public float checkedProgress = 0;

  /**
   * At most one is kept; a forced change cancels the running one first.
   */
  public ValueAnimator checkAnimator;
  public boolean checkable;

  /** Interpolator of the checked state animation. */
  public final TimeInterpolator checkInterpolator;

  /**
   * Durations for a full show or hide, scaled by how much of the change remains.
   */
  public final int showDuration;
  public final int hideDuration;

  public MaterialCardViewHelper(MaterialCardView card, AttributeSet attrs) {
    materialCardView = card;
    // Default style attribute and style resource of the card background
    cardBackground = new MaterialShapeDrawable(card.getContext(), attrs, 2130969431, 2132083859);
    // The overlay and shape are set up before the builder copies the background's model.
    cardBackground.initializeElevationOverlay(card.getContext());
    cardBackground.initializeShape();

    float cornerRadius = 0;
    // Starts from the background's current model, so a set corner attribute replaces only the four
    // corner sizes.
    ShapeAppearanceModelBuilder shapeAppearanceModel =
        cardBackground.drawableState.shapeAppearanceModel.toBuilder();
    final TypedArray a =
        card.getContext()
            .obtainStyledAttributes(attrs, StyleableResources.MATERIAL_CARD_VIEW, 2130969431,
                2132082986);
    // Index 3 holds the corner radius applied to all four corners
    if (a.hasValue(3))
    {
      cornerRadius = a.getDimension(3, 0);
      shapeAppearanceModel.topLeftCornerSize = new AbsoluteCornerSize(cornerRadius);
      shapeAppearanceModel.topRightCornerSize = new AbsoluteCornerSize(cornerRadius);
      shapeAppearanceModel.bottomRightCornerSize = new AbsoluteCornerSize(cornerRadius);
      shapeAppearanceModel.bottomLeftCornerSize = new AbsoluteCornerSize(cornerRadius);
    }
    cardForeground = new MaterialShapeDrawable();
    // The foreground exists by now, so it gets the same shape as the background; shapeDrawable is
    // still null and takes the model later in createLayerDrawable.
    setShapeAppearance(shapeAppearanceModel.build());

    // Attributes for checkable state
    checkInterpolator =
        CommonUtils.resolveMotionEasing(
            card.getContext(),
            2130969503,
            Interpolators.DEFAULT_INTERPOLATOR);
    // 300 is used when the theme does not resolve the attribute.
    showDuration =
        CommonUtils.resolveIntAttribute(
            card.getContext(),
            2130969493,
            300);
    hideDuration =
        CommonUtils.resolveIntAttribute(
            card.getContext(),
            2130969492,
            300);
    // Recycled after the last read; the array must not be used after this.
    a.recycle();
  }

  /**
   * Returns the inset needed to keep content clear of a corner with the given treatment and
   * resolved size.
   */
  public static float getCompatCornerOffset(d_2 cornerTreatment, float radius) {
    // Rounded corners of radius 10 give about 2.93, cut corners of 10 give 5, and any other
    // treatment gives 0.
    if (cornerTreatment instanceof RoundedCornerTreatment) {
      return (float) ((1 - COS_45) * radius);
    } else if (cornerTreatment instanceof CutCornerTreatment) {
      return radius / 2.0f;
    }
    return 0;
  }

  /**
   * Returns the maximum inset required to prevent overlap between the card's edges and its
   * corners. This is used to make sure that the card's inner content does not overlap with
   * any of the corners of the card.
   */
  public final float getMaxCornerInset() {
    MaterialShapeDrawable background = cardBackground;
    // Takes the largest of the four corner offsets. Each uses that corner's treatment from
    // shapeAppearance and its size resolved against the background's current bounds.
    return Math.max(
        Math.max(
            getCompatCornerOffset(
                shapeAppearance.topLeftCorner, background.getTopLeftCornerResolvedSize()),
            getCompatCornerOffset(
                shapeAppearance.topRightCorner,
                background.drawableState.shapeAppearanceModel.topRightCornerSize.getCornerSize(
                    background.getBoundsAsRectF()))),
        Math.max(
            getCompatCornerOffset(
                shapeAppearance.bottomRightCorner,
                background.drawableState.shapeAppearanceModel.bottomRightCornerSize.getCornerSize(
                    background.getBoundsAsRectF())),
            getCompatCornerOffset(
                shapeAppearance.bottomLeftCorner,
                background.drawableState.shapeAppearanceModel.bottomLeftCornerSize.getCornerSize(
                    background.getBoundsAsRectF()))));
  }

  /**
   * Builds the ripple, its mask and the layer drawable on the first call, and returns the same
   * LayerDrawable afterwards.
   */
  public final LayerDrawable createLayerDrawable() {
    if (rippleDrawable == null) {
      int[] PRESSED_STATE = ColorStateUtils.PRESSED_STATE;
      // The mask takes the current shapeAppearance, and setShapeAppearance updates it from then
      // on.
      shapeDrawable = new MaterialShapeDrawable(shapeAppearance);
      rippleDrawable = new RippleDrawable(rippleColor,  null, shapeDrawable);
    }

    if (layerDrawable == null) {
      // Array order fixes the indices: 0 is the ripple, 1 the foreground and 2 the checked
      // drawable, the index updateLayerInsets insets.
      Drawable[] drawables = {rippleDrawable, cardForeground, checkedDrawable};
      layerDrawable = new LayerDrawable(drawables);
      // Layer 2 holds the checked drawable
      layerDrawable.setId(2, R.id.mtrl_card_checked_layer_id);
    }
    return layerDrawable;
  }

  /**
   * Insets match compat padding: 1.5 × max elevation vertically and 1 × horizontally, plus the
   * corner inset when needed, rounded up. For example, max elevation 4 with no corner padding
   * gives 6 on top and bottom and 4 on the sides.
   */
  public final TrackingEvent createInsetDrawable(Drawable drawable) {
    CardView card = materialCardView;
    int vInset = 0;
    int hInset = 0;
    // Without compat padding both insets stay 0 and the drawable is wrapped with no offset.
    if (card.getUseCompatPadding()) {
      vInset = (int) Math.ceil(card.getMaxCardElevation() * 1.5f + (shouldAddCornerPaddingOutsideCardBackground() ? getMaxCornerInset() : 0));
      hInset = (int) Math.ceil(card.getMaxCardElevation() + (shouldAddCornerPaddingOutsideCardBackground() ? getMaxCornerInset() : 0));
    }
    return new TrackingEvent(drawable, hInset, vInset, hInset, vInset);
  }

  /**
   * Does nothing until createLayerDrawable has run. The offsets are twice the compat insets
   * because the padding sits on both sides; max elevation 4 gives a vOffset of 12 and an hOffset
   * of 8.
   */
  public final void updateLayerInsets(int width, int height) {
    if (layerDrawable != null) {
      final MaterialCardView card = materialCardView;
      int vOffset = 0;
      int hOffset = 0;
      if (card.getUseCompatPadding()) {
        vOffset = (int) Math.ceil((card.getMaxCardElevation() * 1.5f + (shouldAddCornerPaddingOutsideCardBackground() ? getMaxCornerInset() : 0)) * 2);
        hOffset = (int) Math.ceil((card.getMaxCardElevation() + (shouldAddCornerPaddingOutsideCardBackground() ? getMaxCornerInset() : 0)) * 2);
      }
      int left = 0;
      int top = 0;
      int right = 0;
      int bottom = 0;

      // Place the checked icon layer according to its gravity
      if ((checkedIconGravity & Gravity.END) == Gravity.END) {
        left = width - checkedIconMargin - checkedIconSize - hOffset;
      } else {
        left = checkedIconMargin;
      }
      // BOTTOM works the same way on the vertical axis: bottom is the margin and top takes the
      // remaining space minus vOffset.
      if ((checkedIconGravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
        bottom = checkedIconMargin;
      } else {
        bottom = height - checkedIconMargin - checkedIconSize - vOffset;
      }
      if ((checkedIconGravity & Gravity.END) == Gravity.END) {
        right = checkedIconMargin;
      } else {
        right = width - checkedIconMargin - checkedIconSize - hOffset;
      }
      if ((checkedIconGravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
        top = height - checkedIconMargin - checkedIconSize - vOffset;
      } else {
        top = checkedIconMargin;
      }

      // RTL swaps the left and right insets, so the horizontal placement follows layout direction.
      if (card.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
      {
        layerDrawable.setLayerInset(2, right, top, left, bottom);
      }
      else
      {
        layerDrawable.setLayerInset(2, left, top, right, bottom);
      }
    }
  }

  /**
   * isAnimated is the target checked state. force animates the change; otherwise the icon jumps
   * straight to its end alpha.
   */
  public final void setCheckedAnimated(boolean isAnimated, boolean force) {
    if (checkedDrawable != null)
    {
      float finalValue = isAnimated ? 1 : 0;
      // The share of the change that remains. Example: at progress 0.25, showing takes 0.75 × 300
      // = 225 ms and hiding takes 0.25 × 300 = 75 ms.
      float pendingProgress = isAnimated ? 1 - checkedProgress : checkedProgress;
      if (force)
      {
        if (checkAnimator != null) {
          checkAnimator.cancel();
          checkAnimator = null;
        }
        // Starts from the current progress, so reversing midway continues from where the icon is.
        checkAnimator = ValueAnimator.ofFloat(checkedProgress, finalValue);
        checkAnimator.addUpdateListener(
            new CheckAnimatorUpdateListener(5, this));
        checkAnimator.setInterpolator(checkInterpolator);
        checkAnimator.setDuration(
            (long) ((isAnimated) ? showDuration * pendingProgress : hideDuration * pendingProgress));
        checkAnimator.start();
      }
      else
      {
        // Progress is set to match the alpha, so a later animation starts from the right point.
        checkedDrawable.setAlpha(isAnimated ? 255 : 0);
        checkedProgress = finalValue;
      }
    }
  }

  public final void setCheckedDrawable(Drawable drawable) {
    if (drawable != null)
    {
      // Mutated so that tinting does not change state shared with other uses of the same drawable.
      checkedDrawable = drawable.mutate();
      DrawableCompat.setTintList(checkedDrawable, checkedIconTint);
      // Applies the state held in the card's t0 field without animating.
      setCheckedAnimated(materialCardView.t0, false);
    }
    else
    {
      checkedDrawable = transparentDrawable;
    }
    // When the layer already exists, the checked layer is swapped by its id; otherwise
    // createLayerDrawable uses checkedDrawable when it builds the layer.
    LayerDrawable layer = layerDrawable;
    if (layer != null) {
      layer.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, checkedDrawable);
    }
  }

  public final void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
    this.shapeAppearance = shapeAppearance;
    cardBackground.setShapeAppearanceModel(shapeAppearance);
    // Shadow drawing is on only when the background is not a round rect.
    cardBackground.shadowDrawingEnabled = !cardBackground.isRoundRect();
    if (cardForeground != null) {
      cardForeground.setShapeAppearanceModel(shapeAppearance);
    }
    // Null until createLayerDrawable has built the ripple's mask.
    if (shapeDrawable != null) {
      shapeDrawable.setShapeAppearanceModel(shapeAppearance);
    }
  }

  /**
   * True when corner overlap is prevented on a card with a round rect background that uses
   * compat padding.
   **/
  public final boolean shouldAddCornerPaddingOutsideCardBackground() {
    return materialCardView.getPreventCornerOverlap()
        && cardBackground.isRoundRect()
        && materialCardView.getUseCompatPadding();
  }

  /**
   * @return true if materialCardView is clickable, or else if the last view reached by walking up
   *     ancestors that duplicate their parent's state is clickable.
   */
  public final boolean isClickableInHierarchy() {
    View parent = materialCardView;
    if (parent.isClickable()) {
      return true;
    }
    // Stops at the first view that does not duplicate its parent's state, or whose parent is not a
    // View.
    while (parent.isDuplicateParentStateEnabled() && parent.getParent() instanceof View) {
      parent = (View) parent.getParent();
    }
    return parent.isClickable();
  }

  public final void updateForeground() {
    Drawable previousForeground = currentForeground;
    Drawable newForeground;

    if (isClickableInHierarchy()) {
      newForeground = createLayerDrawable();
    } else {
      newForeground = cardForeground;
    }
    currentForeground = newForeground;

    // When an InsetDrawable is already the foreground, only its inner drawable changes and its
    // insets stay as they were.
    if (previousForeground != newForeground) {
      if (materialCardView.getForeground() instanceof InsetDrawable)
      {
        ((InsetDrawable) materialCardView.getForeground()).setDrawable(newForeground);
      }
      else
      {
        materialCardView.setForeground(createInsetDrawable(newForeground));
      }
    }
  }

  public final void updateContentPadding() {
    // The corner inset, when overlap prevention needs it, minus the compat offset of the card
    // radius; the cast truncates. Example: a non-round-rect shape with rounded corners of 10 and
    // no compat padding gives 2.93, which becomes 2.
    int vPadding =
        (int)
            ((((materialCardView.getPreventCornerOverlap() && !cardBackground.isRoundRect()) || shouldAddCornerPaddingOutsideCardBackground()) ? getMaxCornerInset() :
                0) - (materialCardView.getPreventCornerOverlap() && materialCardView.getUseCompatPadding()
                    ? (float) ((1 - COS_45) * materialCardView.getCardViewRadius()) : 0));
    int hPadding = vPadding;
    final Rect tempRect = userContentPadding;
    // The same corner padding is added to every side of userContentPadding and stored in the
    // card's m0 rect.
    materialCardView.m0.set(
        vPadding + tempRect.left,
        hPadding + tempRect.top,
        vPadding + tempRect.right,
        hPadding + tempRect.bottom);

    // Apply the shadow padding of the card view
    e1_2 cardViewDelegate = materialCardView.o0;
    // Without compat padding the delegate gets zero padding. With it, the padding comes from the
    // RoundRectDrawable's padding and radius, rounded up.
    if (!((CardView) cardViewDelegate.Z).getUseCompatPadding()) {
      cardViewDelegate.n(0, 0, 0, 0);
    } else {
      RoundRectDrawable background = (RoundRectDrawable) cardViewDelegate.Y;
      float elevation = background.padding;
      float radius = background.radius;
      CardView view = (CardView) cardViewDelegate.Z;
      int horizontalPadding = (int) Math.ceil(
          CardViewShadowHelper.calculateHorizontalPadding(elevation, radius, view.getPreventCornerOverlap()));
      int verticalPadding = (int) Math.ceil(
          CardViewShadowHelper.calculateVerticalPadding(elevation, radius, view.getPreventCornerOverlap()));
      cardViewDelegate.n(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }
  }

  public final void updateBackground() {
    // When backgroundSet is true the view's background is left alone, but the foreground below is
    // still rewrapped.
    if (!backgroundSet) {
      materialCardView.setBackgroundInternal(createInsetDrawable(cardBackground));
    }

    // A new inset wrapper is made on every call, so its insets use the current elevation and
    // corner settings.
    Drawable actualForeground = createInsetDrawable(currentForeground);
    materialCardView.setForeground(actualForeground);
  }
}
