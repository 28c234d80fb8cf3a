/*
 * Drag callbacks for a swipe-to-dismiss behavior. Capture records the pointer and starting left
 * edge; drags are clamped horizontally and pinned vertically; moves fade alpha with distance;
 * release settles the view back or sends it one width sideways. startLeft and activePointerId link
 * these callbacks, so capture must come first and release clears the pointer.
 */
package swipe;

import view.ViewRegistry;

import ui.PriceMapUtils;

import android.view.View;
import android.view.ViewParent;

import app.data.db.LiveRepository;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.mixpanel.android.mpmetrics.o_2;

import java.util.WeakHashMap;

import media.VideoDao;

public final class SwipeDismissCallback extends PriceMapUtils {
    /**
     * -1 means no pointer holds the view; set on capture, reset on release.
     */
    public int activePointerId;
    public final SwipeDismissBehavior behavior;
    /**
     * Left edge at capture; distances, clamps and settle targets are measured from it.
     */
    public int startLeft;

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(int pointerId, View view) {
        this.activePointerId = pointerId;
        this.startLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // The behavior's d flag is true only while the parent is told to stop intercepting
            // touches.
            swipeDismissBehavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.d = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        o_2 listener = this.behavior.b;
        if (listener != null) {
            VideoDao videoDao = (VideoDao) listener.X;
            // State 0 resumes the timeout and states 1 and 2 pause it; other states change
            // nothing.
            if (state == 0) {
                LiveRepository.getInstance().resumeTimeout(videoDao.callback);
            } else if (state == 1 || state == 2) {
                LiveRepository.getInstance().pauseTimeout(videoDao.callback);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // Bounds are the behavior's f and g scaled by width: width 400, f 0.1, g 0.6 give 40 and
        // 240, so a 140 drag yields alpha 0.5.
        float alphaStart = width * swipeDismissBehavior.f;
        float alphaEnd = view.getWidth() * swipeDismissBehavior.g;
        float distance = Math.abs(left - this.startLeft);
        if (distance <= alphaStart) {
            view.setAlpha(1.0f);
        } else if (distance >= alphaEnd) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - alphaStart) / (alphaEnd - alphaStart))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        this.activePointerId = -1;
        int width = view.getWidth();
        boolean dismiss = true;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        boolean settleBack;
        // A fling decides by direction alone; zero velocity falls back to distance.
        if (xVelocity != 0.0f) {
            WeakHashMap weakHashMap = ViewRegistry.viewMap;
            boolean isRtl = view.getLayoutDirection() == 1;
            int swipeDirection = swipeDismissBehavior.e;
            // Direction 2 always dismisses on a fling; 0 dismisses only toward the end edge and 1
            // only toward the start edge; other values settle back.
            if (swipeDirection == 2) {
                settleBack = false;
            } else if (swipeDirection == 0) {
                settleBack = isRtl ? !(xVelocity < 0.0f) : !(xVelocity > 0.0f);
            } else if (swipeDirection == 1) {
                settleBack = isRtl ? !(xVelocity > 0.0f) : !(xVelocity < 0.0f);
            } else {
                settleBack = true;
            }
        } else {
            // Without a fling the view is dismissed once it was dragged past half its width
            settleBack = Math.abs(view.getLeft() - this.startLeft) < Math.round(view.getWidth() * 0.5f);
        }
        int targetLeft;
        if (settleBack) {
            targetLeft = this.startLeft;
            dismiss = false;
        } else if (xVelocity < 0.0f) {
            targetLeft = this.startLeft - width;
        } else if (view.getLeft() >= this.startLeft) {
            targetLeft = this.startLeft + width;
        } else {
            targetLeft = this.startLeft - width;
        }
        // If a.o returns true, an F0_2 runnable with the dismiss flag is posted for the next
        // frame; if false, only a dismiss calls the listener's A at once.
        if (swipeDismissBehavior.a.o(targetLeft, view.getTop())) {
            androidx.lifecycle.F0_2 settleRunnable = new androidx.lifecycle.F0_2(swipeDismissBehavior, view, dismiss);
            WeakHashMap viewMap = ViewRegistry.viewMap;
            view.postOnAnimation(settleRunnable);
        } else if (dismiss) {
            o_2 listener = swipeDismissBehavior.b;
            if (listener != null) {
                listener.A(view);
            }
        }
    }

    @Override
    public final boolean tryCaptureView(int pointerId, View view) {
        int capturedPointerId = this.activePointerId;
        // Capture is refused while another pointer holds the view, and also needs the behavior's s
        // check.
        return (capturedPointerId == -1 || capturedPointerId == pointerId) && this.behavior.s(view);
    }

    @Override
    public final int clampViewPositionHorizontal(int left, View view) {
        WeakHashMap weakHashMap = ViewRegistry.viewMap;
        boolean isRtl = view.getLayoutDirection() == 1;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int swipeDirection = swipeDismissBehavior.e;
        int minLeft;
        int maxLeft;
        // Range spans one width on the allowed side: startLeft 0, width 300 give 0..300 for
        // direction 0 left-to-right, -300..0 for 1, -300..300 otherwise.
        if (swipeDirection == 0) {
            if (isRtl) {
                minLeft = this.startLeft - view.getWidth();
                maxLeft = this.startLeft;
            } else {
                minLeft = this.startLeft;
                maxLeft = view.getWidth() + minLeft;
            }
        } else if (swipeDirection == 1) {
            if (isRtl) {
                minLeft = this.startLeft;
                maxLeft = view.getWidth() + minLeft;
            } else {
                minLeft = this.startLeft - view.getWidth();
                maxLeft = this.startLeft;
            }
        } else {
            minLeft = this.startLeft - view.getWidth();
            maxLeft = view.getWidth() + this.startLeft;
        }
        return Math.min(Math.max(minLeft, left), maxLeft);
    }

    @Override
    public final int clampViewPositionVertical(int top, View view) {
        // Returning the current top keeps vertical movement at zero.
        return view.getTop();
    }
}
