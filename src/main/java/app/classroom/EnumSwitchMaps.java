/*
 * Builds, at class load, int tables indexed by enum ordinal that turn LectureType and
 * LearningMetricsType constants into case numbers starting at 1. Entries left at 0 match no case.
 */
package app.classroom;

import com.belvalia.belvalia.data.apirequest.LearningMetricsType;
import course2.ContentType;
import course2.LectureType;
import enums.LectureTypeCompanion;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$course2$LectureType;
    public static final int[] $SwitchMap$com$belvalia$belvalia$data$apirequest$LearningMetricsType;

    static {
        int[] lectureTypeMap = new int[LectureType.values().length];
        try {
            // LectureType entries are written at the fixed indexes 0 to 2. The enum must have at
            // least three constants, or these stores throw ArrayIndexOutOfBoundsException, which
            // the catch does not handle.
            lectureTypeMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            LectureTypeCompanion companion = LectureType.Companion;
            lectureTypeMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            LectureTypeCompanion companion = LectureType.Companion;
            lectureTypeMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        int[] contentTypeMap = new int[ContentType.values().length];
        try {
            contentTypeMap[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$course2$LectureType = lectureTypeMap;
        int[] metricsTypeMap = new int[LearningMetricsType.values().length];
        try {
            // These stores use ordinal(), so PROGRESS maps to 1 and SEEK to 2 wherever they sit in
            // the enum.
            metricsTypeMap[LearningMetricsType.PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            metricsTypeMap[LearningMetricsType.SEEK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$belvalia$belvalia$data$apirequest$LearningMetricsType = metricsTypeMap;
    }
}
