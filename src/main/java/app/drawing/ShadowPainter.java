/*
 * Keeps the paints and path for drawing a shadow, and turns one base color into three alpha
 * levels. The constructor applies a fixed default color first, so the paints are usable before any
 * call to updateColors.
 */
package app.drawing;

import androidx.core.graphics.ColorUtils;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPainter {
    public static final float[] gradientStops3 = {0.0f, 0.5f, 1.0f};
    public static final float[] gradientStops4 = {0.0f, 0.0f, 0.5f, 1.0f};
    /**
     * These arrays are static and shared by every instance, so filling them through one painter
     * changes them for all painters.
     */
    public static final int[] gradientColors3 = new int[3];
    public static final int[] gradientColors4 = new int[4];
    public final Paint blurPaint;
    public final Paint clearPaint = new Paint();
    public final Paint copyPaint;
    public final Path shadowPath = new Path();
    public final Paint shadowPaint = new Paint();
    public int shadowColor;
    public int shadowRed;
    public int shadowBlue;


    public ShadowPainter() {
        updateColors(-16777216);
        this.clearPaint.setColor(0);

        // Flag 4 is Paint.DITHER_FLAG. copyPaint is copied from this paint only after the style is
        // set, so it starts both dithered and filled.
        this.blurPaint = new Paint(4);
        this.blurPaint.setStyle(Paint.Style.FILL);
        this.copyPaint = new Paint(this.blurPaint);
    }

    public final void updateColors(int color) {
        // An alpha of 68 out of 255 is about 27% opacity. The next two lines use alphas 20 and 0,
        // and alpha 0 is fully transparent.
        shadowColor = ColorUtils.setAlphaComponent(color, 68);
        shadowRed = ColorUtils.setAlphaComponent(color, 20);
        shadowBlue = ColorUtils.setAlphaComponent(color, 0);
        shadowPaint.setColor(shadowColor);
    }
}
