/*
 * Builds a switch table indexed by CourseItemType ordinal: slot 0 maps to case 1, and every other
 * slot stays 0, the default.
 */
package app.weldelio;

import app.enums.CourseItemTypeCompanion;
import course2.CourseItemType;

public abstract class ErrorStatusSwitchMap {
    public static final int[] $SwitchMap$course2$CourseItemType;

    static {
        int[] is = new int[CourseItemType.values().length];
        try {
            CourseItemTypeCompanion companion = CourseItemType.Companion;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$course2$CourseItemType = is;
    }
}
