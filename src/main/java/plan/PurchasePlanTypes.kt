/*
 * Wraps a server plan-type string in a PurchasePlanType unchanged, with no check.
 */
package plan

import course2.PurchasePlanType

fun toPurchasePlanType(value: String): PurchasePlanType = PurchasePlanType(value)
