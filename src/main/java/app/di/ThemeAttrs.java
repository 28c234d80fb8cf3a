package app.di;

// Theme attribute resource tables.
public abstract class ThemeAttrs {

  /**
   * These arrays are public and mutable, so a write to any element is seen by every reader.
   */
  public static final int[] ATTRS_PAIR = new int[]{
      2130969225,
      2130970007};

  public static final int[] ATTRS_TRIPLE = new int[]{
      2130968695,
      2130969605,
      2130969606};

  public static final int[] ATTRS_DUAL = new int[]{
      2130969219,
      2130969986};
}
