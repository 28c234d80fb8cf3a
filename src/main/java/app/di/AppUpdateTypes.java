/*
 * Maps each AppUpdateType ordinal to a case number, FORCE to 1 and RECOMMEND to 2, so a switch can
 * branch on an int. Other slots stay 0, and each NoSuchFieldError guard lets the table build even
 * when that constant is missing at runtime.
 */
package app.di;

import com.belvalia.belvalia.data.apiresponses.AppUpdateType;

// Ordinal lookup table used by switches over AppUpdateType.
public abstract class AppUpdateTypes {

  public static final int[] $SwitchMap$com$belvalia$belvalia$data$apiresponses$AppUpdateType;

  static {
    int[] mapping = new int[AppUpdateType.values().length];
    try {
      mapping[AppUpdateType.FORCE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[AppUpdateType.RECOMMEND.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$belvalia$belvalia$data$apiresponses$AppUpdateType = mapping;
  }
}
