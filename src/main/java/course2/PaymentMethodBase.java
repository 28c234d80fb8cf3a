/*
 * Empty abstract base for PaymentMethod; it declares no members and serves only as a shared
 * supertype.
 */
package course2;

public abstract class PaymentMethodBase {
}
