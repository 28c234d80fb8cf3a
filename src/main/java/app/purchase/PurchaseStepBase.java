package app.purchase;

/**
 * Base of the steps of a money-point purchase.
 */
public abstract class PurchaseStepBase {
}
