/*
 * One-shot commands from the checkout logic to its fragment. The objects carry nothing, and
 * PurchaseFailure carries a cause that may be null.
 */
package checkout

/** What the checkout screen asks its fragment to do (CheckoutFragment.handleCheckoutEffect). */
sealed class EffectData {
    /** Place the order, paid with money points; what they don't cover goes to the payment page. */
    object PayWithPoints : EffectData()
    /** Buy money points for the bill on the payment page. */
    object PayWithCredit : EffectData()
    object ShowCouponSelection : EffectData()
    object ShowCampaignInfo : EffectData()
    object Close : EffectData()
    /** Place an order with nothing to pay. */
    object FreePurchase : EffectData()
    object PurchaseSuccess : EffectData()
    /**
     * A null throwable is still a failure, just with no cause attached.
     */
    data class PurchaseFailure(val throwable: Throwable?) : EffectData()
}
