/*
 * Builds the lookup table a switch over PlayerSettingType uses, keyed by each constant's ordinal.
 */
package app.classroom;

import com.belvalia.belvalia.data.classroom.PlayerSettingType;

// Maps PlayerSettingType ordinals to switch case labels.
public abstract class PlayerSettingTypeMapping {
    public static final int[] $SwitchMap$com$belvalia$belvalia$data$classroom$PlayerSettingType;

    static {
        // Main, Subtitle, Quality and PlaybackSpeed get labels 1 to 4 in that order; any other
        // constant keeps 0, and a constant missing at runtime raises NoSuchFieldError, which skips
        // only its own slot.
        int[] mapping = new int[PlayerSettingType.values().length];
        try {
            mapping[PlayerSettingType.Main.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlayerSettingType.Subtitle.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlayerSettingType.Quality.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlayerSettingType.PlaybackSpeed.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belvalia$belvalia$data$classroom$PlayerSettingType = mapping;
    }
}
