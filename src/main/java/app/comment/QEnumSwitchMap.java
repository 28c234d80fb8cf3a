/*
 * Maps DialogType ordinals to switch case numbers: NONE maps to 1 and every other constant stays
 * 0. A switch over this array can therefore match NONE with case 1.
 */
package app.comment;

public abstract class QEnumSwitchMap {
    public static final int[] $SwitchMap$app$comment$DialogType;

    static {
        int[] ordinals = new int[DialogType.values().length];
        try {
            // If NONE is missing at runtime, NoSuchFieldError is swallowed, the table is still
            // published, and all its entries stay 0.
            ordinals[DialogType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$comment$DialogType = ordinals;
    }
}
