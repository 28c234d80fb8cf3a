/*
 * Holds typed references to the views of a course list row, plus a CourseViewHolder variable, on
 * top of the data-binding base class ViewDataBinding. Callers get an instance only through the
 * static inflate or bind factories. The short overloads pass a null component to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with one fixed
 * literal layout id. The view fields are final and set once in the constructor. The view holder
 * sits in the protected mViewHolder field: a concrete subclass supplies setViewHolder, and
 * getViewHolder just reads the field back.
 */
package com.belvalia.belvalia.databinding;

import app.course2.CourseViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ListBasicCourseBinding extends ViewDataBinding {
  public final AppCompatImageView bookmark;

  public final ConstraintLayout countdownContainer;

  public final AppCompatImageView countdownIcon;

  public final AppCompatTextView countdownText;

  public final ConstraintLayout fundraisingContainer;

  public final ProgressBar fundraisingProgress;

  public final AppCompatTextView fundraisingText;

  public final Guideline guidelineBookmarkStart;

  public final AppCompatImageView icMoneyPoint;

  public final FlexboxLayout incubatingRow;

  public final FlexboxLayout infoRow;

  public final ShapeableImageView ivCourse;

  public final Barrier moneyBarrierTop;

  public final FlexboxLayout moneyRow;

  public final AppCompatTextView originalPrice;

  public final ConstraintLayout peopleContainer;

  public final AppCompatImageView peopleIcon;

  public final AppCompatTextView purchasedCount;

  public final AppCompatTextView rating;

  public final ConstraintLayout ratingContainer;

  public final AppCompatImageView ratingIcon;

  public final AppCompatTextView statusTag;

  public final AppCompatTextView suggestPrice;

  public final ConstraintLayout suggestPriceContainer;

  public final ConstraintLayout timerContainer;

  public final AppCompatImageView timerIcon;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView videoTime;

  /**
   * Stays null until a subclass assigns it; it is protected so that the concrete setViewHolder can
   * write it.
   */
  protected CourseViewHolder mViewHolder;

  /**
   * Passes the binding component, root view and count of observed local fields straight to
   * ViewDataBinding, then stores each view in the field of the same name without any null check,
   * so every field holds exactly what the caller passed in.
   */
  public ListBasicCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bookmark, ConstraintLayout countdownContainer,
      AppCompatImageView countdownIcon, AppCompatTextView countdownText,
      ConstraintLayout fundraisingContainer, ProgressBar fundraisingProgress,
      AppCompatTextView fundraisingText, Guideline guidelineBookmarkStart,
      AppCompatImageView icMoneyPoint, FlexboxLayout incubatingRow, FlexboxLayout infoRow,
      ShapeableImageView ivCourse, Barrier moneyBarrierTop, FlexboxLayout moneyRow,
      AppCompatTextView originalPrice, ConstraintLayout peopleContainer,
      AppCompatImageView peopleIcon, AppCompatTextView purchasedCount, AppCompatTextView rating,
      ConstraintLayout ratingContainer, AppCompatImageView ratingIcon, AppCompatTextView statusTag,
      AppCompatTextView suggestPrice, ConstraintLayout suggestPriceContainer,
      ConstraintLayout timerContainer, AppCompatImageView timerIcon, AppCompatTextView tvTitle,
      AppCompatTextView videoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmark = bookmark;
    this.countdownContainer = countdownContainer;
    this.countdownIcon = countdownIcon;
    this.countdownText = countdownText;
    this.fundraisingContainer = fundraisingContainer;
    this.fundraisingProgress = fundraisingProgress;
    this.fundraisingText = fundraisingText;
    this.guidelineBookmarkStart = guidelineBookmarkStart;
    this.icMoneyPoint = icMoneyPoint;
    this.incubatingRow = incubatingRow;
    this.infoRow = infoRow;
    this.ivCourse = ivCourse;
    this.moneyBarrierTop = moneyBarrierTop;
    this.moneyRow = moneyRow;
    this.originalPrice = originalPrice;
    this.peopleContainer = peopleContainer;
    this.peopleIcon = peopleIcon;
    this.purchasedCount = purchasedCount;
    this.rating = rating;
    this.ratingContainer = ratingContainer;
    this.ratingIcon = ratingIcon;
    this.statusTag = statusTag;
    this.suggestPrice = suggestPrice;
    this.suggestPriceContainer = suggestPriceContainer;
    this.timerContainer = timerContainer;
    this.timerIcon = timerIcon;
    this.tvTitle = tvTitle;
    this.videoTime = videoTime;
  }

  /**
   * Left abstract so the concrete binding decides how the holder is stored and what it rebinds.
   */
  public abstract void setViewHolder(CourseViewHolder viewHolder);

  /**
   * Returns whatever mViewHolder holds, so it is null until a subclass has set it.
   */
  public CourseViewHolder getViewHolder() {
    return mViewHolder;
  }

  /**
   * Delegates with a null component, so the result matches calling the four-argument overload with
   * null.
   */
  public static ListBasicCourseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The null argument selects the (LayoutInflater, Object) overload, so the row is inflated with
   * no parent and is not attached anywhere.
   */
  public static ListBasicCourseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Delegates with a null component to the two-argument bind.
   */
  public static ListBasicCourseBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ListBasicCourseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // All three deprecated methods use the same literal layout id, so a change to one must be made
    // to all three. The cast throws ClassCastException if the returned binding is not a
    // ListBasicCourseBinding.
    return (ListBasicCourseBinding)ViewDataBinding.inflateInternal(inflater, 2131558550, root, attachToRoot, component);
  }

  @Deprecated
  public static ListBasicCourseBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ListBasicCourseBinding)ViewDataBinding.inflateInternal(inflater, 2131558550, null, false, component);
  }

  @Deprecated
  public static ListBasicCourseBinding bind(View view, Object component) {
    // Binds an already inflated view rather than inflating a new one; the cast has the same
    // requirement as in inflate.
    return (ListBasicCourseBinding)ViewDataBinding.bind(component, view, 2131558550);
  }
}
