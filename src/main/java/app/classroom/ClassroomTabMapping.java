/*
 * Fills a lookup table, indexed by ClassroomTab position, that a switch over ClassroomTab reads to
 * pick its case label.
 */
package app.classroom;

import course2.ClassroomTab;

// Maps ClassroomTab ordinals to switch case labels.
public abstract class ClassroomTabMapping {
    public static final int[] $SwitchMap$course2$ClassroomTab;

    static {
        // Each write has its own try, so a NoSuchFieldError skips only that slot, and unwritten
        // slots stay 0. Position 0 gets label 3, position 1 label 1.
        int[] mapping = new int[ClassroomTab.values().length];
        try {
            e1.r_2 companion = ClassroomTab.Companion;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            e1.r_2 companion = ClassroomTab.Companion;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            e1.r_2 companion = ClassroomTab.Companion;
            mapping[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$course2$ClassroomTab = mapping;
    }
}
