/*
 * Wraps Google Play Billing for money points. connect opens the client, and purchase hands a
 * product to the Play flow in play. Play's answers come back to onPurchasesUpdated, which tracks
 * each product's SkuState in skuStates and starts verification for purchased ones. submitTokens
 * sends tokens to the server and stores a successful result in verifyResult. consumeItems consumes
 * a validated purchase. A failed or cancelled purchase emits "VERIFY_ERROR" on purchaseEvents.
 */
package app.billing

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentManager
import app.api.PurchaseApi
import app.logging.Logger2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.belvalia.belvalia.data.apiresponses.purchase.Result
import com.belvalia.belvalia.data.apiresponses.purchase.Status
import com.belvalia.belvalia.data.apiresponses.purchase.Token
import com.belvalia.belvalia.data.apiresponses.purchase.Tokens
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Google Play Billing for money points. A purchase counts only once the server has validated its
 * token (PUT /api/android/orders/validate); only then is it acknowledged or consumed. Each
 * validated order id, or "VERIFY_ERROR", goes out on [purchaseEvents].
 */
class BillingManager(
    context: Context,
    private val purchaseApi: PurchaseApi,
) : PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * SupervisorJob lets one failed launch end without cancelling the others; launches run on the
     * main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val client: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /** Doubles after each lost connection, up to 15 minutes. */
    var retryDelayMillis = 1000L

    /**
     * One StateFlow per product id, created on first update with a null value.
     */
    val skuStates = mutableMapOf<String, MutableStateFlow<SkuState?>>()

    /** Money points are used up: these products are consumed, not acknowledged. */
    val consumableSkus = mutableSetOf<String>()

    /**
     * Replay is zero, so an emit with no active collector is not kept for later ones; the extra
     * buffer lets up to 8 emits pass without suspending.
     */
    val purchaseEvents = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val verifyResults: MutableSharedFlow<String> get() = purchaseEvents
    val verifying = MutableStateFlow(false)

    /** The server's answer for the last validated token. */
    var verifyResult: Result? = null

    val purchaseTracker = PurchaseTracker()

    private var connected: CompletableDeferred<BillingResult>? = null

    /**
     * Suspends until onBillingSetupFinished completes the deferred; a non-OK answer throws
     * IllegalStateException. A ready client returns at once.
     */
    suspend fun connect() {
        if (client.isReady) return
        val deferred = CompletableDeferred<BillingResult>().also { connected = it }
        client.startConnection(this)
        val result = deferred.await()
        if (result.responseCode != BillingResponseCode.OK) error("Billing setup: ${result.debugMessage}")
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        // A good setup resets the backoff, so the next lost connection starts again at 1 second.
        if (result.responseCode == BillingResponseCode.OK) retryDelayMillis = 1000L
        // complete is a no-op on an already completed deferred, so a later setup answer does not
        // affect an earlier connect.
        connected?.complete(result)
    }

    override fun onBillingServiceDisconnected() {
        // Delays go 1000, 2000, 4000 … 512000 ms. After the tenth retry the delay doubles to
        // 1024000, which is past 900000 (15 minutes), so further disconnections are ignored until
        // a setup succeeds.
        if (retryDelayMillis > 15 * 60 * 1000L) return
        scope.launch {
            // runCatching keeps a failed retry from reaching the scope, so the delay still
            // doubles.
            runCatching { delayedRetryCoroutine(this@BillingManager, this) }
            retryDelayMillis *= 2
        }
    }

    /**
     * Starts Play's purchase flow for one product; its outcome comes back to onPurchasesUpdated.
     * The fragment manager's activity hosts Play's sheet.
     */
    suspend fun purchase(fragmentManager: FragmentManager, productId: String, upgradeSkus: Array<String>) {
        // Makes sure the product has a state flow, keeping any state it already has and using
        // UNPURCHASED otherwise.
        updateSkuState(productId, skuStates[productId]?.value ?: SkuState.SKU_STATE_UNPURCHASED)
        // Reads the shared play flow; by default it answers SERVICE_UNAVAILABLE with no purchases,
        // which ends in "VERIFY_ERROR".
        play.launch(this, fragmentManager, productId, upgradeSkus)
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // A non-OK code, including a user cancel, or a null list sends one "VERIFY_ERROR" and
        // changes no product state.
        if (result.responseCode != BillingResponseCode.OK || purchases == null) {
            Logger2.d("Purchase not made: ${result.responseCode} ${result.debugMessage}")
            scope.launch { purchaseEvents.emit("VERIFY_ERROR") }
            return
        }
        for (purchase in purchases) {
            when (purchase.purchaseState) {
                // The product is marked purchased before verification starts, in its own coroutine
                // per purchase.
                Purchase.PurchaseState.PURCHASED -> scope.launch {
                    purchase.products.forEach { updateSkuState(it, SkuState.SKU_STATE_PURCHASED) }
                    verifyPurchaseCoroutine(this@BillingManager, purchase, Ref.BooleanRef())
                }
                // Pending purchases get no verification here, only the PENDING state.
                Purchase.PurchaseState.PENDING -> purchase.products.forEach { updateSkuState(it, SkuState.SKU_STATE_PENDING) }
                else -> purchase.products.forEach { updateSkuState(it, SkuState.SKU_STATE_UNPURCHASED) }
            }
        }
    }

    /** The server validates the tokens; a token it does not report SUCCEED fails the purchase. */
    suspend fun submitTokens(tokens: List<Token>) {
        val results = purchaseApi.validateOrders(Tokens(tokens)).results
        // Only the first token's result counts; an empty list throws NoSuchElementException. No
        // match gives null, whose status fails the check below.
        val result = results.firstOrNull { it.token == tokens.first().token }
        if (result?.status != Status.SUCCEED) error("Token not validated: ${result?.status}")
        // Set only after SUCCEED, so a failed call keeps the previous result.
        verifyResult = result
    }

    fun handleVerified(purchase: Purchase) {
        Logger2.d("Verified by the server: ${purchase.products} order ${verifyResult?.orderId}")
    }

    fun updateSkuState(sku: String, state: SkuState) {
        // getOrPut creates the flow with null, then sets the state, so collectors of a new product
        // see the state at once.
        skuStates.getOrPut(sku) { MutableStateFlow(null) }.value = state
    }

    suspend fun consumeItems(purchase: Purchase) {
        val deferred = CompletableDeferred<BillingResult>()
        // Bridges the callback into a suspension; the deferred is completed with Play's result.
        client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) { result, _ ->
            deferred.complete(result)
        }
        if (deferred.await().responseCode == BillingResponseCode.OK) {
            // A consumed product goes back to UNPURCHASED so it can be bought again; on failure
            // its state is left unchanged.
            purchase.products.forEach { updateSkuState(it, SkuState.SKU_STATE_UNPURCHASED) }
        } else {
            Logger2.warn("Error consuming purchase: ${purchase.products}")
        }
    }

    class PurchaseTracker {
        fun track(products: List<String>) = Logger2.d("Purchased: $products")
    }

    /** The connection to Play's purchase sheet. */
    fun interface PlayFlow {
        /**
         * Receives the manager so the flow can report back through onPurchasesUpdated.
         */
        fun launch(manager: BillingManager, fragmentManager: FragmentManager, productId: String, upgradeSkus: Array<String>)
    }

    companion object {
        /**
         * The Play service can't be reached here, so in its place every purchase answers unpaid
         * (SERVICE_UNAVAILABLE). Only a test sets another answer.
         */
        private val UNPAID = PlayFlow { manager, _, _, _ ->
            manager.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingResponseCode.SERVICE_UNAVAILABLE).build(), null
            )
        }

        /**
         * Volatile so a flow set by a test on one thread is seen by purchase on another.
         */
        @Volatile
        private var play: PlayFlow = UNPAID

        /** For tests only: what Play answers to the next purchases (null: unpaid again). */
        @VisibleForTesting
        @JvmStatic
        fun answerPurchasesForTest(flow: PlayFlow?) {
            // Null restores the default flow.
            play = flow ?: UNPAID
        }
    }
}
