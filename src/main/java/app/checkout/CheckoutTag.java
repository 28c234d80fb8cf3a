/*
 * Declares no members, so implementing it adds no methods to a type.
 */
package app.checkout;

public interface CheckoutTag {
}
