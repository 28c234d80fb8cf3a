/*
 * Holds the same table as QEnumSwitchMap: the entry for NONE's ordinal is 1 and all other
 * DialogType entries are 0.
 */
package app.comment;

public abstract class QEnumSwitchMapCopy {
    public static final int[] $SwitchMap$app$comment$DialogType;

    static {
        int[] ordinals = new int[DialogType.values().length];
        try {
            // A missing NONE constant is ignored, so the table is built anyway with every entry 0.
            ordinals[DialogType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$comment$DialogType = ordinals;
    }
}
