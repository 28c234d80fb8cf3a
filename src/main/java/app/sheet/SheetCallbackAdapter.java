package app.sheet;

import app.compose.ComposeRecomposer;

import app.coordinator.AttachedBehavior;

import app.pricing.PriceMapUtils;

import app.render.CommentItemRenderer;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SheetCallbackAdapter extends PriceMapUtils {
  public final int kind;
  public final AttachedBehavior behavior;

  public SheetCallbackAdapter(AttachedBehavior behavior, int i) {
    super();
    this.kind = i;
    this.behavior = behavior;
  }

  @Override
  public int getInnerOffset(View view) {
    // The side sheet adds the behavior's l and o; the bottom sheet uses the superclass result.
    switch (kind) {
      case 1:
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
        return sideSheetBehavior.l + sideSheetBehavior.o;
      default:
        return super.getInnerOffset(view);
    }
  }

  @Override
  public int getCollapsedOffset() {
    switch (kind) {
      case 0:
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
        return bottomSheetBehavior.I ? bottomSheetBehavior.T : bottomSheetBehavior.G;
      default:
        return super.getCollapsedOffset();
    }
  }

  @Override
  public final void onStateChanged(int state) {
    switch (kind) {
      case 0:
        // Only state 1 has an effect: with K set the bottom sheet calls D(1), and every other
        // state or a clear K leaves it alone.
        if (state == 1) {
          BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
          if (bottomSheetBehavior.K) {
            bottomSheetBehavior.D(1);
            return;
          }
        }
        return;
      default:
        // Same rule for the side sheet, using its g flag and s(1).
        if (state == 1) {
          SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
          if (sideSheetBehavior.g) {
            sideSheetBehavior.s(1);
            return;
          }
        }
        return;
    }
  }

  @Override
  public final void onViewPositionChanged(View sheet, int left, int top) {
    switch (kind) {
      // The bottom sheet forwards the new top to v.
      case 0:
        ((BottomSheetBehavior) this.behavior).v(top);
        return;
      default:
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
        // q is held through a Reference; the margin update is skipped when it is cleared or its
        // view has no margin params.
        Reference reference = sideSheetBehavior.q;
        View view2 = reference != null ? (View) reference.get() : null;
        if (view2 != null) {
          ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
          if (marginLayoutParams != null) {
            // C0 updates the params from the sheet's current left and right edges, and setting
            // them back on the view makes the change take effect.
            sideSheetBehavior.a.C0(marginLayoutParams, sheet.getLeft(), sheet.getRight());
            view2.setLayoutParams(marginLayoutParams);
          }
        }
        Set set = sideSheetBehavior.u;
        // When u holds any element, a.u(left) runs and then unexpectedElement's exception is
        // thrown; only an empty u lets this path return normally.
        if (!set.isEmpty()) {
          sideSheetBehavior.a.u(left);
          Iterator it = set.iterator();
          if (it.hasNext()) {
            throw ComposeRecomposer.unexpectedElement(it);
          }
        }
        return;
    }
  }

  @Override
  public final void onViewReleased(View child, float xVelocity, float yVelocity) {
    switch (kind) {
      case 0:
        // Settles at state 6 unless a branch below picks another one.
        int i = 6;
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
        // A negative yVelocity is an upward release: it gives 3 when b is set, otherwise 3 only if
        // the top is at or above E, else the default 6.
        boolean z = yVelocity < 0.0f;
        if (z) {
          if (bottomSheetBehavior.b) {
            i = 3;
          } else {
            int top = child.getTop();
            System.currentTimeMillis();
            bottomSheetBehavior.getClass();
            if (top <= bottomSheetBehavior.E) {
              i = 3;
            }
          }
        } else if (bottomSheetBehavior.I && bottomSheetBehavior.E(child, yVelocity)) {
          if (!(Math.abs(xVelocity) < Math.abs(yVelocity)) || !(yVelocity > bottomSheetBehavior.d)) {
            if (child.getTop() > (bottomSheetBehavior.y() + bottomSheetBehavior.T) / 2) {
              i = 5;
            } else if (bottomSheetBehavior.b
                || Math.abs(child.getTop() - bottomSheetBehavior.y()) < Math.abs(child.getTop() - bottomSheetBehavior.E)) {
              i = 3;
            }
          } else {
            i = 5;
          }
        } else {
          // With no vertical fling (zero yVelocity or a mostly horizontal release) the sheet snaps
          // by distance. With b set it picks D for 3 or G for 4. Without b, a top above E gives 3
          // only when the top is smaller than its distance to G, and other tops give 4 when at
          // least as close to G as to E. Example: E 400 and G 900 with a top of 700 gives 300 ≥
          // 200, so 4; a top of 500 gives 100 < 400, so 6.
          if (yVelocity == 0.0f || Math.abs(xVelocity) > Math.abs(yVelocity)) {
            int top2 = child.getTop();
            if (bottomSheetBehavior.b) {
              if (Math.abs(top2 - bottomSheetBehavior.D) < Math.abs(top2 - bottomSheetBehavior.G)) {
                i = 3;
              } else {
                i = 4;
              }
            } else {
              int halfExpandedOffset = bottomSheetBehavior.E;
              if (top2 < halfExpandedOffset) {
                if (top2 < Math.abs(top2 - bottomSheetBehavior.G)) {
                  i = 3;
                }
              } else if (Math.abs(top2 - halfExpandedOffset) >= Math.abs(top2 - bottomSheetBehavior.G)) {
                i = 4;
              }
            }
          } else if (!bottomSheetBehavior.b) {
            // A downward fling without b gives 4 when the top is at least as close to G as to E,
            // else 6; with b set it is always 4.
            int top3 = child.getTop();
            if (Math.abs(top3 - bottomSheetBehavior.E) >= Math.abs(top3 - bottomSheetBehavior.G)) {
              i = 4;
            }
          } else {
            i = 4;
          }
        }
        bottomSheetBehavior.getClass();
        // Every bottom-sheet release ends in exactly one F call with the chosen number.
        bottomSheetBehavior.F(child, i, true);
        return;
      default:
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
        // Starts at 3, and a true a.V(xVelocity) keeps 3 without further checks.
        i = 3;
        if (!sideSheetBehavior.a.V(xVelocity)) {
          // When q0 is true, the result is 5 if Z or X holds, else 3. Otherwise a zero or mostly
          // vertical x velocity picks 3 or 5 by whether left is nearer J() or K(), and a mostly
          // horizontal fling gives 5. Example: left 100, J() 0 and K() 600 give 100 < 500, so 3.
          if (sideSheetBehavior.a.q0(child, xVelocity)) {
            if (sideSheetBehavior.a.Z(xVelocity, yVelocity) || sideSheetBehavior.a.X(child)) {
              i = 5;
            } else {
              i = 3;
            }
          } else if (xVelocity == 0.0f || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
            int left = child.getLeft();
            if (Math.abs(left - sideSheetBehavior.a.J()) < Math.abs(left - sideSheetBehavior.a.K())) {
              i = 3;
            } else {
              i = 5;
            }
          } else {
            i = 5;
          }
        }
        sideSheetBehavior.u(child, i, true);
        return;
    }
  }

  @Override
  public final boolean canCaptureView(int pointerId, View child) {
    switch (kind) {
      case 0:
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
        int i = bottomSheetBehavior.L;
        // No capture while L is 1 or a0 is set. When L is 3 and the pointer matches Y, a view in V
        // that can still scroll toward its top refuses the capture.
        if (i != 1 && !bottomSheetBehavior.a0) {
          if (i == 3 && bottomSheetBehavior.Y == pointerId) {
            Reference reference = bottomSheetBehavior.V;
            View view = reference != null ? (View) reference.get() : null;
            if (view != null && view.canScrollVertically(-1)) {
              return false;
            }
          }
          System.currentTimeMillis();
          // Otherwise only the view that U references is captured; a null or cleared reference
          // captures nothing.
          Reference reference2 = bottomSheetBehavior.U;
          return reference2 != null && reference2.get() == child;
        }
        return false;
      default:
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
        // The side sheet captures only when h is not 1 and child is the view p references.
        int i2 = sideSheetBehavior.h;
        if (i2 != 1) {
          Reference reference3 = sideSheetBehavior.p;
          if (reference3 != null && reference3.get() == child) {
            return true;
          }
        }
        return false;
    }
  }

  @Override
  public final int clampViewPositionHorizontal(int left, View child) {
    switch (kind) {
      case 0:
        // Returning the current left pins the bottom sheet horizontally.
        return child.getLeft();
      default:
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
        // The side sheet's left is bounded by a.M() and a.L() through CommentItemRenderer.clamp.
        return CommentItemRenderer.clamp(left, sideSheetBehavior.a.M(), sideSheetBehavior.a.L());
    }
  }

  @Override
  public final int clampViewPositionVertical(int top, View child) {
    switch (kind) {
      case 0:
        return CommentItemRenderer.clamp(top, ((BottomSheetBehavior) this.behavior).y(), getCollapsedOffset());
      default:
        // Returning the current top pins the side sheet vertically.
        return child.getTop();
    }
  }
}
