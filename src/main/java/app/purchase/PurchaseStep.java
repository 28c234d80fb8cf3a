/*
 * Holds three shared PurchaseStep singletons that add no members to PurchaseStepBase.
 */
package app.purchase;

public final class PurchaseStep extends PurchaseStepBase {
    public static final PurchaseStep STEP_ONE = new PurchaseStep();

    public static final PurchaseStep STEP_TWO = new PurchaseStep();

    public static final PurchaseStep STEP_THREE = new PurchaseStep();
}
