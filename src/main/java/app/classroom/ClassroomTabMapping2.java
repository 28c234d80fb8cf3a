/*
 * Holds a second ClassroomTab lookup table, built like ClassroomTabMapping but with a different
 * label order.
 */
package app.classroom;

import course2.ClassroomTab;

// Maps ClassroomTab ordinals to switch case labels.
public abstract class ClassroomTabMapping2 {
    public static final int[] $SwitchMap$course2$ClassroomTab;

    static {
        // Position 0 gets label 1, position 2 label 2 and position 1 label 3; a slot that is never
        // written, or whose write throws NoSuchFieldError, stays 0.
        int[] mapping = new int[ClassroomTab.values().length];
        try {
            e1.r_2 companion = ClassroomTab.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            e1.r_2 companion = ClassroomTab.Companion;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            e1.r_2 companion = ClassroomTab.Companion;
            mapping[1] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$course2$ClassroomTab = mapping;
    }
}
