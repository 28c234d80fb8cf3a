/*
 * Turns a double tap on a TimePickerView into a presenter update: it sets Q0 to 1, reapplies O0
 * and refreshes E0. It returns false when no presenter exists, so the event is not consumed.
 */
package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

public final class w_2
  extends GestureDetector.SimpleOnGestureListener
{
  public final TimePickerView X;
  
  public w_2(TimePickerView paramTimePickerView)
  {
    X = paramTimePickerView;
  }
  
  @Override
  public final boolean onDoubleTap(@NonNull MotionEvent paramMotionEvent)
  {
    j_2 localPresenter = X.J0;
    if (localPresenter != null)
    {
      localPresenter.Q0 = 1;
      localPresenter.w(localPresenter.O0);
      localPresenter.E0.d();
      return true;
    }
    return false;
  }
}
