/*
 * Purchase stages of a Play product, from unpurchased through purchased and acknowledged.
 */
package app.billing

/** Where a Play product stands for this user. */
enum class SkuState {
    SKU_STATE_UNPURCHASED,
    SKU_STATE_PENDING,
    SKU_STATE_PURCHASED,
    SKU_STATE_PURCHASED_AND_ACKNOWLEDGED,
}
