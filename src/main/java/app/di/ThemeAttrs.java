/*
 * Three constant arrays of attribute resource ids, holding two, three and two entries; ATTRS_DUAL
 * lists its ids as raw integers instead of R.attr names.
 */
package app.di;

import com.belvalia.belvalia.R;

// Theme attribute resource tables.
public abstract class ThemeAttrs {

  public static final int[] ATTRS_PAIR = new int[]{
      R.attr.enableEdit,
      R.attr.contentMargin};

  public static final int[] ATTRS_TRIPLE = new int[]{
      R.attr.circleTrackColor,
      R.attr.circleProgressColor,
      R.attr.circleStrokeWidth};

  public static final int[] ATTRS_DUAL = new int[]{
      2130969219,
      2130969986};
}
