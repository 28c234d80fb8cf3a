package announcement;

import app.belvalia.LoadState;

public abstract class AnnouncementStatusMapping {
  public static final int[] LOAD_STATE_SWITCH_MAP;

  static {
    // Unset ordinals stay 0. Only ordinal 2 maps to 1, which AnnouncementStatusHandler treats as
    // loading.
    int[] map = new int[LoadState.values().length];
    try {
      // Resolving the constant throws NoSuchFieldError if it no longer exists.
      LoadState status = LoadState.SUCCESS;
      map[2] = 1;
    } catch (NoSuchFieldError e) {}
    LOAD_STATE_SWITCH_MAP = map;
  }
}
