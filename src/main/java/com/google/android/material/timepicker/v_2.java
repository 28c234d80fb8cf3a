/*
 * Handles clicks for two kinds of owner, chosen by X. With 0, it forwards the clicked view's tag
 * to the I0 listener of a TimePickerView. With any other value, it passes that tag to u_2.c.
 */
package com.google.android.material.timepicker;

import android.view.View;

public final class v_2
  implements View.OnClickListener
{
  public final int X;
  public final Object Y;
  
  public v_2(int paramInt, Object paramObject)
  {
    X = paramInt;
    Y = paramObject;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // Y must have the type that X implies, or the cast throws ClassCastException.
    switch (X)
    {
    case 0: 
      o_2 localListener = ((TimePickerView)Y).I0;
      if (localListener != null) {
        localListener.c((Integer)paramView.getTag(2131362716), true);
      }
      return;
    default: 
      // The view must carry this tag, or unboxing throws NullPointerException. u_2 sets the tag on
      // both of its chips.
      int i = ((Integer)paramView.getTag(2131362716)).intValue();
      ((u_2)Y).c(i);
      return;
    }
  }
}
