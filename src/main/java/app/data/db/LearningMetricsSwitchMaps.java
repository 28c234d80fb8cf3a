/*
 * Builds two int arrays indexed by ordinal(). One gives each listed LearningMetricsEndReason
 * constant a number from 1 to 7, and the other gives each listed LearningMetricsType constant 1 or
 * 2. The static block fills both arrays once, when the class is first initialized. Any constant
 * that is not assigned keeps the default 0.
 */
package app.data.db;

import com.belvalia.belvalia.data.apirequest.LearningMetricsEndReason;
import com.belvalia.belvalia.data.apirequest.LearningMetricsType;

public abstract class LearningMetricsSwitchMaps {
    public static final int[] $SwitchMap$com$belvalia$belvalia$data$apirequest$LearningMetricsEndReason;
    public static final int[] $SwitchMap$com$belvalia$belvalia$data$apirequest$LearningMetricsType;

    static {
        // Sizing by values().length makes every ordinal of the enum a valid index, so a lookup
        // never goes out of bounds, and a constant not assigned below reads 0.
        int[] iArr = new int[LearningMetricsEndReason.values().length];
        $SwitchMap$com$belvalia$belvalia$data$apirequest$LearningMetricsEndReason = iArr;
        // Each assignment has its own try, so a NoSuchFieldError for one missing constant skips
        // only that entry. The remaining entries are still filled, and the skipped slot stays 0.
        try {
            iArr[LearningMetricsEndReason.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$belvalia$belvalia$data$apirequest$LearningMetricsEndReason[LearningMetricsEndReason.SOUGHT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$belvalia$belvalia$data$apirequest$LearningMetricsEndReason[LearningMetricsEndReason.PAUSED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$com$belvalia$belvalia$data$apirequest$LearningMetricsEndReason[LearningMetricsEndReason.QUIT.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$com$belvalia$belvalia$data$apirequest$LearningMetricsEndReason[LearningMetricsEndReason.SCHEDULED.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$com$belvalia$belvalia$data$apirequest$LearningMetricsEndReason[LearningMetricsEndReason.PLAYBACK_RATE_CHANGED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$com$belvalia$belvalia$data$apirequest$LearningMetricsEndReason[LearningMetricsEndReason.UNKNOWN.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        // The type table follows the same pattern: only PROGRESS and SEEK get nonzero entries, and
        // every other LearningMetricsType ordinal reads 0.
        int[] iArr2 = new int[LearningMetricsType.values().length];
        $SwitchMap$com$belvalia$belvalia$data$apirequest$LearningMetricsType = iArr2;
        try {
            iArr2[LearningMetricsType.PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            $SwitchMap$com$belvalia$belvalia$data$apirequest$LearningMetricsType[LearningMetricsType.SEEK.ordinal()] = 2;
        } catch (NoSuchFieldError unused9) {
        }
    }
}
