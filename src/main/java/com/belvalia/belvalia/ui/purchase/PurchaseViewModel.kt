package com.belvalia.belvalia.ui.purchase

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import bh.OrderStatus
import bh.ProductDeliveryStatus
import ch.SharedPreferenceRepository
import ch.UserInfoRepository
import com.belvalia.belvalia.billing.BillingManager
import com.belvalia.belvalia.data.apiresponses.purchase.OrderStatusResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import li.DeliveryEvent
import li.PurchaseRepository
import li.Pricing
import wg.PaymentTracker
import xi.orFalse
import java.math.BigDecimal

class PurchaseViewModel(
    val billingManager: BillingManager,
    val paymentTracker: PaymentTracker,
    val userInfoRepository: UserInfoRepository,
    val purchaseRepository: PurchaseRepository,
    savedStateHandle: SavedStateHandle,
    val sharedPreferenceRepository: SharedPreferenceRepository
) : ViewModel() {
    /**
     * Stored in SavedStateHandle under this key so the amount survives process recreation; it
     * starts at zero.
     */
    val totalAmountLiveData = savedStateHandle.getLiveData("purchasePlansTotalAmount", BigDecimal.ZERO)
    val isLoadingFlow = MutableStateFlow(false)
    /**
     * True while user info is present, false when the repository gives null.
     */
    val userInfoFlow = userInfoRepository.userInfoFlow().map { it != null }

    val pricingFlow = MutableStateFlow(Pricing(emptyList(), BigDecimal.ZERO, BigDecimal.ZERO, false))
    val deliveryEvents = MutableSharedFlow<DeliveryEvent>()
    val isOrderFailed = mutableStateOf(false)
    /**
     * Read once when verifyOrderPayment starts; the launch in init sees the value at that moment.
     */
    var orderId = ""

    init {
        viewModelScope.launch {
            verifyOrderPayment()
        }
        // Copies every pricing amount into the saved total, so the initial zero pricing also
        // writes zero.
        viewModelScope.launch { pricingFlow.collect { totalAmountLiveData.value = it.amount } }
    }

    // On any failure the order is remembered as failed and a failure event is sent
    suspend fun verifyOrderPayment() {
        runCatching {
            val currentOrderId = orderId
            // Gives up after 10 seconds; the timeout exception is caught below and takes the
            // failure path.
            withTimeout(10000) {
                queryOrderStatus(currentOrderId)
            }
            userInfoRepository.refresh()
            // Success is announced only for a positive amount; a zero total sends no event.
            if (pricingFlow.value.amount > BigDecimal.ZERO) {
                deliveryEvents.emit(DeliveryEvent.Success)
            }
        }.onFailure {
            isOrderFailed.value = true
            // Stores the id as it is when the failure is handled.
            sharedPreferenceRepository.preferences.edit().putString("failed_order_id", orderId).apply()
            deliveryEvents.emit(DeliveryEvent.Failure)
        }
    }

    suspend fun queryOrderStatus(orderId: String): Boolean {
        val response: OrderStatusResponse = paymentTracker.getOrderStatus(orderId)
        val status = response.status
        // A null status counts as unsuccessful and throws.
        if (!(status?.isSuccessful).orFalse()) {
            error("status: ${OrderStatus.toDisplayString(response.status)}")
        }
        // Delivered gives false and Failed gives true; any other delivery status throws.
        return when (response.productDeliveryStatus) {
            ProductDeliveryStatus.Delivered -> false
            ProductDeliveryStatus.Failed -> {
                val cachedFailedOrderId = sharedPreferenceRepository.preferences.getString("failed_order_id", null)
                // Clears the stored failed order only when one is present.
                if (!cachedFailedOrderId.isNullOrEmpty()) {
                    sharedPreferenceRepository.preferences.edit().putString("failed_order_id", null).apply()
                }
                true
            }

            else -> error("status: ${ProductDeliveryStatus.toDisplayString(response.productDeliveryStatus)}")
        }
    }
}
