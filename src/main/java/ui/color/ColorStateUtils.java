package ui.color;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.graphics.ColorUtils;

/**
 * Static helpers for building ripple color lists and checking view state sets.
 */
public abstract class ColorStateUtils {

    public static final int[] PRESSED_STATE = new int[]{
            android.R.attr.state_pressed
    };

    public static final int[] FOCUSED_STATE = new int[]{
            android.R.attr.state_focused
    };

    public static final int[] SELECTED_PRESSED_STATE = new int[]{
            android.R.attr.state_selected,
            android.R.attr.state_pressed
    };

    public static final int[] SELECTED_STATE = new int[]{
            android.R.attr.state_selected
    };

    public static final int[] ENABLED_PRESSED_STATE = new int[]{
            android.R.attr.state_enabled,
            android.R.attr.state_pressed
    };

    public static final String TAG = ColorStateUtils.class.getSimpleName();

    /**
     * Builds a ripple list from baseColor. A ColorStateList uses the first entry that matches, so
     * the catch-all NOTHING entry must stay last. A null base gives a list that is transparent
     * everywhere.
     */
    @NonNull
    public static ColorStateList createRippleColor(@Nullable ColorStateList baseColor) {

        final int cnt = 3;
        final int[][] stateSet = new int[cnt][];
        final int[] colorList = new int[cnt];

        stateSet[0] = SELECTED_STATE;
        stateSet[1] = FOCUSED_STATE;
        stateSet[2] = StateSet.NOTHING;

        // Each entry takes its color from a different base state: the selected entry uses
        // selected+pressed, and the default entry uses pressed.
        colorList[0] = getColorWithAlpha(baseColor, SELECTED_PRESSED_STATE);
        colorList[1] = getColorWithAlpha(baseColor, stateSet[1]);
        colorList[2] = getColorWithAlpha(baseColor, PRESSED_STATE);

        return new ColorStateList(stateSet, colorList);
    }

    /**
     * Get the color of the given ColorStateList using state set. The original alpha of the color
     * will be multiplied by a factor of 2 and be limited to max alpha available (255). For
     * example, if the original alpha is 51, then the corresponding color alpha in ripple color
     * will be 102.
     */
    public static @ColorInt
    int getColorWithAlpha(@Nullable ColorStateList colorStateList, @NonNull int[] stateSet) {
        // A null list gives transparent, which stays transparent after doubling because alpha 0
        // times 2 is 0.
        int defaultColor = colorStateList != null
                ? colorStateList.getDefaultColor()
                : Color.TRANSPARENT;
        int color = colorStateList != null
                ? colorStateList.getColorForState(stateSet, defaultColor)
                : Color.TRANSPARENT;
        // Doubling alone can go past one byte, so it is capped: alpha 200 becomes 255.
        return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
    }

    /**
     * Ensure the given ColorStateList has the default color with a non-zero alpha. If it doesn't,
     * logs a warning message that tells users to use a non-transparent color instead.
     *
     * <p>This non-transparent default color is used for searching the ripple color for the ripple
     * fade out animation on API &lt 28.
     *
     * <p>This method returning the given ColorStateList for chaining.
     */
    @NonNull
    public static ColorStateList ensureNonTransparentDefault(@Nullable ColorStateList colorStateList) {
        // Null gives a new transparent list instead of null, which keeps the @NonNull return.
        if (colorStateList == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
        // The check runs only on API 27 and below. On later versions the list comes back unchanged
        // and nothing is logged.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            // Logs only when the default is fully transparent but the enabled+pressed color is
            // visible. The list itself is never changed.
            if (Color.alpha(colorStateList.getDefaultColor()) == 0
                    && Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE, 0)) != 0) {
                Log.w(
                        TAG,
                        "Use a non-transparent color for the default color as it will be used to finish"
                                + " ripple animations.");
            }
        }
        return colorStateList;
    }

    /**
     * True only when state_enabled and at least one of focused, pressed or hovered are present, in
     * any order. An empty array gives false.
     */
    public static boolean isEnabledAndActive(@NonNull int[] stateSet) {
        boolean enabled = false;
        boolean active = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                active = true;
            }
        }

        return enabled && active;
    }
}
