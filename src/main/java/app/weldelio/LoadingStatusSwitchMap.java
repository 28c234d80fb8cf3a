/*
 * Builds a switch table indexed by CourseItemType ordinal: slot 1 maps to case 1, slot 2 to case
 * 2, and every other slot keeps 0. Each assignment has its own NoSuchFieldError guard.
 */
package app.weldelio;

import app.enums.CourseItemTypeCompanion;
import course2.CourseItemType;

public abstract class LoadingStatusSwitchMap {
    public static final int[] $SwitchMap$course2$CourseItemType;

    static {
        int[] is = new int[CourseItemType.values().length];
        try {
            CourseItemTypeCompanion companion = CourseItemType.Companion;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CourseItemTypeCompanion companion = CourseItemType.Companion;
            is[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$course2$CourseItemType = is;
    }
}
