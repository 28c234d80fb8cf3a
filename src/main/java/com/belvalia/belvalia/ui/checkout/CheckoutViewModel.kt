package com.belvalia.belvalia.ui.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import checkout.DiscountType
import com.belvalia.belvalia.data.apiresponses.purchase.Bill
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest
import exception.StatusException
import app.core2.orFalse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import model.CartItem
import model.OrderStatus
import model.ProductDeliveryStatus
import app.repository.LearningRepository as CourseRepository
import app.repository.PurchaseRepository
import app.repository.UserRepository as UserInfoRepository
import kotlin.time.Duration.Companion.seconds

internal class CheckoutViewModel(
    private val purchaseRepository: PurchaseRepository,
    private val userInfoRepository: UserInfoRepository,
    private val courseRepository: CourseRepository
) : ViewModel() {
    /**
     * Holds only the latest bill calculation, which is cancelled before a new one starts.
     */
    private var refreshJob: Job? = null

    val couponSelection by lazy { MutableLiveData<String?>() }
    val pointSelection = lazy { MutableLiveData<Boolean>() }
    val billLazy = lazy { MutableLiveData<Bill?>() }
    val couponLiveData = MutableLiveData<String?>()
    val pointLazy = lazy { MutableLiveData(false) }
    val deliveryLazy = lazy { MutableLiveData<Address?>() }
    val addressLazy = lazy { MutableLiveData<Address?>() }

    val billTrigger = MutableLiveData<Bill?>()
    /**
     * Equal consecutive bills do not fetch the cart again, and switchMap stops emitting the result
     * for a bill that has been replaced.
     */
    val billSource: LiveData<List<CartItem>> = billTrigger.distinctUntilChanged().switchMap { bill ->
        liveData { emit(purchaseRepository.getCartItems(bill)) }
    }
    val summaryLazy = lazy { MutableLiveData<Summary?>() }

    /**
     * The summary is fetched again only when the list of item ids changes, not on every new cart
     * list.
     */
    val summary: LiveData<Summary?> = billSource.map { items -> items.map { it.id } }
        .distinctUntilChanged()
        .switchMap { ids -> liveData { emit(courseRepository.getSummary(ids)) } }
    val couponCode = MutableLiveData<String?>()
    val loading = MutableLiveData(false)

    // Recalculates the bill whenever the items, the coupon or the point flag change.
    val canCheckout = MediatorLiveData<Boolean>().apply {
        // Each source passes its own new value, and the other arguments default to the current
        // values of the other sources. The loading value supplies usePoint.
        addSource(billSource) { refreshBill(list = it) }
        addSource(couponCode) { refreshBill(coupon = it) }
        addSource(loading) { refreshBill(usePoint = it) }
    }
    val paymentLazy = lazy { MutableLiveData<Payment?>() }
    val priceLazy = lazy { MutableLiveData<Price?>() }
    val invoiceLazy = lazy { MutableLiveData<Invoice?>() }

    val sentToRequest = MutableLiveData(SentToRequest.BLANK_VALUE)
    val submitted = MutableLiveData(false)

    suspend fun waitForOrder(orderId: String) {
        // Throws a timeout cancellation if a single status check takes longer than 13 seconds.
        withTimeout(13.seconds) {
            checkOrderStatus(orderId)
        }
    }

    /**
     * False while delivery is pending and true once delivered. A null or unsuccessful order
     * status, or any other delivery status, throws StatusException.
     */
    private suspend fun checkOrderStatus(orderId: String): Boolean = runCatching {
        val order = purchaseRepository.api.getOrderStatus(orderId)
        if ((order.status?.isSuccess).orFalse()) {
            when (order.productDeliveryStatus) {
                ProductDeliveryStatus.Pending -> false
                ProductDeliveryStatus.Delivered -> true
                else -> throw StatusException(
                    "status: " + ProductDeliveryStatus.toValue(order.productDeliveryStatus)
                )
            }
        } else {
            throw StatusException("status: " + OrderStatus.toValue(order.status))
        }
    }.getOrThrow()

    private fun refreshBill(
        list: List<CartItem> = billSource.value ?: emptyList(),
        coupon: String? = couponCode.value,
        usePoint: Boolean = loading.value.orFalse()
    ) {
        // With an empty cart nothing is calculated and submitted keeps its value. Only the first
        // item's id is sent.
        val id = list.firstOrNull()?.id ?: return
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            billLazy.value.postValue(purchaseRepository.calculate(id, coupon, usePoint))
        }.also { job ->
            job.invokeOnCompletion { submitted.postValue(false) }
        }
    }

    companion object {
      private val discountTypes = listOf(DiscountType.Coupon, DiscountType.BelvaliaPoint)
    }
}
