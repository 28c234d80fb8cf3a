/*
 * onChanged casts each value to Boolean and discards it, so any other type throws; equals compares
 * hash codes only.
 */
package app.di;

import androidx.lifecycle.Observer;

public final class BooleanObserver implements Observer {
  @Override
  public final void onChanged(Object value) {
    ((Boolean) value).booleanValue();
  }

  @Override
  public final boolean equals(Object other) {
    return hashCode() == (other != null ? other.hashCode() : 0);
  }
}
