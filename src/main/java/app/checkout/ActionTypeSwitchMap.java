/*
 * Builds a table, sized to the ActionType constant count, that maps ActionType positions 0 and 1
 * to case numbers 1 and 2.
 */
package app.checkout;

import course2.ActionType;

public abstract class ActionTypeSwitchMap {
    public static final int[] $SwitchMap$course2$ActionType;

    static {
        int[] map = new int[ActionType.values().length];
        // Each slot is filled in its own try, so a NoSuchFieldError leaves that slot at 0 without
        // stopping the next one.
        try {
            e1.s_2 entries = ActionType.entries;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            e1.s_2 entries = ActionType.entries;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$course2$ActionType = map;
    }
}
