package app.di;

import androidx.lifecycle.h0_2;

public final class BooleanObserver implements h0_2 {
  /**
   * Unboxing throws NullPointerException when the value is null.
   */
  @Override
  public final void a(Object value) {
    ((Boolean) value).booleanValue();
  }

  @Override
  public final boolean equals(Object other) {
    return hashCode() == (other != null ? other.hashCode() : 0);
  }
}
