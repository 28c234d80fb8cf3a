/*
 * Drives the purchase of money-point plans. On creation it starts StartupFlowCollector, loads the
 * plans and the point balance into pricingFlow, and copies each state's requiredPoints into a
 * saved total. purchase hands the work to FailedOrderRetry. pollOrderStatus runs PollOrderStatus
 * on orderId within 10 seconds and emits a delivery event. queryOrderStatus turns the server's
 * order status into a boolean or an exception.
 */
package com.belvalia.belvalia.ui.purchase

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.api.PurchaseApi
import app.billing.BillingManager
import app.core2.orFalse
import app.purchase.DeliveryEvent
import app.purchase.FailedOrderRetry
import app.purchase.PollOrderStatus
import app.purchase.PurchaseStepBase
import app.purchase.StartupFlowCollector
import app.repository.PurchaseRepository
import app.repository.SearchHistoryStore
import app.repository.UserRepository
import com.belvalia.belvalia.data.apiresponses.purchase.OrderStatusResponse
import course2.OrderStatus
import course2.ProductDeliveryStatus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import java.math.BigDecimal

class PurchaseViewModel(
    val billingManager: BillingManager,
    val paymentTracker: PurchaseApi,
    val userInfoRepository: UserRepository,
    val purchaseRepository: PurchaseRepository,
    val sharedPreferenceRepository: SearchHistoryStore,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * This is read from saved state under this key and defaults to zero; it also seeds the third
     * field of the initial view state.
     */
    val totalAmountLiveData = savedStateHandle.getLiveData("purchasePlansTotalAmount", BigDecimal.ZERO)
    val isLoadingFlow = MutableStateFlow(false)
    val userInfoFlow = userInfoRepository.observeUserInfo().asFlow().map { it != null }

    /**
     * This is the single state holder, exposed read-only through viewState. loadPlans replaces it
     * with a copy, so the fields it does not set keep their values.
     */
    val pricingFlow = MutableStateFlow(PurchaseViewState(emptyList(), BigDecimal.ZERO, totalAmountLiveData.value ?: BigDecimal.ZERO, false))
    val viewState: StateFlow<PurchaseViewState> get() = pricingFlow
    /**
     * With no collector an emitted event is dropped. With collectors, one extra slot lets one
     * event wait without suspending the emitter.
     */
    val deliveryEvents = MutableSharedFlow<DeliveryEvent>(extraBufferCapacity = 1)
    /** True once a purchase is delivered, false when it failed. */
    val purchaseResult = deliveryEvents.map { it == DeliveryEvent.Success }
    val uiEvents = MutableSharedFlow<PurchaseStepBase>(extraBufferCapacity = 1)
    val loadingFlow: MutableStateFlow<Boolean> get() = isLoadingFlow
    val isOrderFailed = mutableStateOf(false)
    /**
     * The order being tracked, set from the validated purchase before pollOrderStatus reads it.
     */
    var orderId = ""

    init {
        // Validated orders (or VERIFY_ERROR) from the billing manager drive the polling.
        viewModelScope.launch { StartupFlowCollector(this@PurchaseViewModel).start() }
        viewModelScope.launch { loadPlans() }
        // Copies every required amount into the saved total.
        viewModelScope.launch { pricingFlow.collect { totalAmountLiveData.value = it.requiredPoints } }
    }

    /** The money-point plans and the balance; their products are consumed once bought. */
    suspend fun loadPlans() {
        // A failure in the plan request or in the refresh is logged and leaves pricingFlow
        // unchanged, but any skus added before the failure stay added.
        runCatching {
            val plans = purchaseRepository.service.getMoneyPointsPlans().purchasePlans
            // Every plan's product id becomes consumable, and mapNotNull skips plans without one.
            billingManager.consumableSkus += plans.mapNotNull { it.productId }
            // The balance falls back to zero when the refresh yields no user or no money point
            // data.
            val points = userInfoRepository.refreshUserInfo()?.moneyPoint?.totalPoints() ?: BigDecimal.ZERO
            pricingFlow.value = pricingFlow.value.copy(products = plans, points = points)
        }.onFailure { app.logging.Logger2.e(it) }
    }

    /** Buys one plan's product: a failed order is retried first. */
    fun purchase(activity: FragmentActivity, productId: String) {
        viewModelScope.launch {
            FailedOrderRetry(this@PurchaseViewModel, activity.supportFragmentManager, productId).retry()
        }
    }

    // On any failure the order is remembered as failed and a failure event is sent
    suspend fun pollOrderStatus() {
        runCatching {
            val currentOrderId = orderId
            // After 10000 ms withTimeout throws, and runCatching catches that as a failure.
            withTimeout(10000) {
                PollOrderStatus(this@PurchaseViewModel, currentOrderId).poll()
            }
            userInfoRepository.refreshUserInfo()
            // Success is sent only when more than zero points are required; with zero, no delivery
            // event is emitted.
            if (pricingFlow.value.requiredPoints > BigDecimal.ZERO) {
                deliveryEvents.emit(DeliveryEvent.Success)
            }
        }.onFailure {
            isOrderFailed.value = true
            // The failed id is stored under failed_order_id, the key that queryOrderStatus clears
            // when delivery has failed.
            sharedPreferenceRepository.preferences.edit().putString("failed_order_id", orderId).apply()
            deliveryEvents.emit(DeliveryEvent.Failure)
        }
    }

    suspend fun queryOrderStatus(orderId: String): Boolean {
        val response: OrderStatusResponse = paymentTracker.getOrderStatus(orderId)
        val status = response.status
        // Any status other than PAID throws, so callers get an exception instead of false.
        if (status != OrderStatus.PAID) {
            error("status: ${OrderStatus.toDisplayString(response.status)}")
        }
        // SUCCESS gives false and FAILED gives true; any other delivery status throws with its
        // display string.
        return when (response.productDeliveryStatus) {
            ProductDeliveryStatus.SUCCESS -> false
            ProductDeliveryStatus.FAILED -> {
                val cachedFailedOrderId = sharedPreferenceRepository.preferences.getString("failed_order_id", null)
                // A stored failed id is cleared by writing null, and only when one is present.
                if (!cachedFailedOrderId.isNullOrEmpty()) {
                    sharedPreferenceRepository.preferences.edit().putString("failed_order_id", null).apply()
                }
                true
            }

            else -> error("status: ${ProductDeliveryStatus.toDisplayString(response.productDeliveryStatus)}")
        }
    }
}
