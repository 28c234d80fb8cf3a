/*
 * Lookup table for switches over ResourceStatus: SUCCESS maps to label 1, and every other slot
 * stays 0, so those cases fall to the switch default.
 */
package app.explore;

import app.model.ResourceStatus;

public abstract class ResultStatusMapping {
    public static final int[] $SwitchMap$app$model$ResourceStatus;

    static {
        // Sized by the run-time constant count, so the table has exactly one slot per constant.
        int[] mapping = new int[ResourceStatus.values().length];
        // If SUCCESS is missing at run time, the NoSuchFieldError is swallowed and the table stays
        // all zero.
        try {
            ResourceStatus status = ResourceStatus.SUCCESS;
            // index 2 is the ordinal of SUCCESS
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$model$ResourceStatus = mapping;
    }
}
