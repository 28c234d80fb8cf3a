/*
 * Verifies a purchase with the server, then acknowledges or consumes it, reporting progress on the
 * repository's verifying flow and the outcome on verifyResults. handleVerified runs only after the
 * token submission succeeds. The caller-owned mixedPurchase flag is updated by the product scan
 * and picks the branch: false leads to acknowledgement, and true leads to consumption and an order
 * id emission.
 */
package app.billing

import app.logging.Logger2
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.belvalia.belvalia.data.apiresponses.purchase.Token
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeout

internal suspend fun verifyPurchaseCoroutine(
    repository: BillingManager,
    purchase: Purchase,
    mixedPurchase: Ref.BooleanRef
) {
    // Every return below resets this to false.
    repository.verifying.emit(true)
    val result = kotlin.runCatching {
        // The token pairs the purchase token with the first product whose skuStates entry holds a
        // non-null value, or with null if there is none.
        val tokens = listOf(
            Token(
                purchase.purchaseToken,
                purchase.products.firstOrNull {
                    repository.skuStates[it]?.value != null
                }
            ),
        )
        // A timeout lands in result as a failure like any other exception.
        withTimeout(10000L) {
            repository.submitTokens(tokens)
        }
    }
    if (result.isFailure) {
        Logger2.error(result.exceptionOrNull(), "Verify with server failed.")
        repository.verifyResults.emit("VERIFY_ERROR")
        repository.verifying.emit(false)
        return
    }
    repository.handleVerified(purchase)
    // A consumable item followed by a non-consumable one is reported and stops the scan
    for (sku in purchase.products) {
        if (repository.consumableSkus.contains(sku)) {
            mixedPurchase.element = true
        } else if (mixedPurchase.element) {
            Logger2.warn(
                "Purchase cannot contain a mixture of consumable" +
                        "and non-consumable items: ${purchase.products}"
            )
            mixedPurchase.element = false
            break
        }
    }
    // Example with the flag starting false: products [consumable A, B] set it true at A, then B
    // warns and resets it, so the purchase is acknowledged; [B, consumable A] ends true and is
    // consumed.
    if (!mixedPurchase.element) {
        if (!purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            val acknowledgeDeferred = CompletableDeferred<BillingResult>()
            // This turns the callback into a suspend wait with no timeout, so it waits until the
            // client calls back.
            repository.client.acknowledgePurchase(acknowledgePurchaseParams) {
                acknowledgeDeferred.complete(it)
            }
            val acknowledgePurchaseResult: BillingResult = acknowledgeDeferred.await()
            if (acknowledgePurchaseResult.responseCode == BillingResponseCode.OK) {
                purchase.products.forEach { sku ->
                    // Mark purchase locally
                    repository.updateSkuState(
                        sku,
                        SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
                    )
                }
            } else {
                Logger2.warn("Error acknowledging purchase: ${purchase.products}")
            }
            // Tracking happens whether or not acknowledgement succeeded.
            repository.purchaseTracker.track(purchase.products)
            repository.verifying.emit(false)
            return
        }
        // An already acknowledged purchase gets no tracking and no verifyResults emission.
        repository.verifying.emit(false)
        return
    } else {
        repository.consumeItems(purchase)
    }
    // This is read after consumeItems, and a null orderId is emitted as an empty string.
    val verifyResult = repository.verifyResult
    if (verifyResult != null) {
        repository.verifyResults.emit(verifyResult.orderId.orEmpty())
    } else {
        repository.verifyResults.emit("VERIFY_ERROR")
    }
    repository.purchaseTracker.track(purchase.products)
    repository.verifying.emit(false)
}
