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
import com.belvalia.belvalia.data.apiresponses.purchase.Bill
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest
import exception.StatusException
import app.checkout.checkout
import app.checkout.pollPaymentStatus
import com.belvalia.belvalia.data.apiresponses.CourseResponse
import com.belvalia.belvalia.data.apiresponses.purchase.PurchasePlanResponse
import course2.Payment
import course2.PaymentMethod
import course2.PaymentMethodBase
import java.math.BigDecimal
import app.core2.orFalse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import course2.OrderStatus
import course2.ProductDeliveryStatus
import app.repository.LearningRepository
import app.repository.PurchaseRepository
import app.repository.UserRepository
import kotlin.time.Duration.Companion.seconds

class CheckoutViewModel(
    val purchaseRepository: PurchaseRepository,
    val userInfoRepository: UserRepository,
    val courseRepository: LearningRepository
) : ViewModel() {
    /**
     * Holds only the latest bill calculation, which is cancelled before a new one starts.
     */
    private var refreshJob: Job? = null

    val couponSelection by lazy { MutableLiveData<String?>() }
    val pointSelection = lazy { MutableLiveData<Boolean>() }
    val billLazy = lazy { MutableLiveData<Payment?>() }
    val couponLiveData = MutableLiveData<String?>()
    val pointLazy = lazy { MutableLiveData(false) }
    val deliveryLazy = lazy { MutableLiveData<SentToRequest?>() }
    val addressLazy = lazy { MutableLiveData<SentToRequest?>() }

    /** The course being bought. */
    val billTrigger = MutableLiveData<String?>()
    /**
     * The course's purchasable plans. An equal consecutive course does not fetch them again, and
     * switchMap stops emitting the result for a course that has been replaced.
     */
    val billSource: LiveData<List<PurchasePlanResponse>> = billTrigger.distinctUntilChanged().switchMap { courseId ->
        liveData { emit(courseId?.let { purchaseRepository.getAvailablePlans(it) }.orEmpty()) }
    }
    val summaryLazy = lazy { MutableLiveData<CourseResponse?>() }

    /** The course of the first plan. */
    val summary: LiveData<CourseResponse?> = billSource.map { items -> items.firstOrNull()?.course }
    val couponCode = MutableLiveData<String?>()
    val usePoints = MutableLiveData(false)

    // Recalculates the bill whenever the items, the coupon or the point flag change.
    val canCheckout = MediatorLiveData<Boolean>().apply {
        // Each source passes its own new value, and the other arguments default to the current
        // values of the other sources. The usePoints value supplies usePoint.
        addSource(billSource) { refreshBill(list = it) }
        addSource(couponCode) { refreshBill(coupon = it) }
        addSource(usePoints) { refreshBill(usePoint = it) }
    }

    /** The courses of the plans being bought. */
    val courseListLiveData: LiveData<List<CourseResponse?>> = billSource.map { plans -> plans.map { it.course } }

    /** The user's money points (paid and bonus), as the user table holds them. */
    val purchaseBalanceLiveData: LiveData<BigDecimal> =
        userInfoRepository.observeUserInfo().map { it?.moneyPoint?.totalPoints() ?: BigDecimal.ZERO }

    /** The coupon chosen in the coupon selection (its id) becomes the bill's coupon code. */
    fun selectCoupon(couponId: String?) {
        couponSelection.value = couponId
        viewModelScope.launch {
            couponCode.value = couponId?.takeIf { it.isNotEmpty() }?.let { runCatching { purchaseRepository.findCoupon(it).code }.getOrNull() }
        }
    }
    val paymentLazy = lazy { MutableLiveData<Payment?>() }
    val priceLazy = lazy { MutableLiveData<BigDecimal?>() }
    val invoiceLazy = lazy { MutableLiveData<String?>() }

    /** The physical-campaign recipient; BLANK_VALUE sends none with the order. */
    val campaignInfoLiveData = MutableLiveData(SentToRequest.BLANK_VALUE)
    val submitted = MutableLiveData(false)

    /** The payment method the bill is calculated and the order placed with. */
    val paymentMethod = MutableLiveData<PaymentMethodBase>(PaymentMethod.BELVALIA_MONEYPOINT)
    /** LoadingState, then CompletedState, ErrorState (timeout) or BuyingFail. */
    val warnings = MutableLiveData<Any?>()
    val orderIdLiveData = MutableLiveData<String?>()
    var purchaseJob: Job? = null

    /**
     * Places the order for the current bill and waits for it. Points the bill doesn't cover are
     * bought first: the returned amount is what is missing (the payment page), null when the
     * order went out.
     */
    fun doCheckout(balance: BigDecimal): BigDecimal? {
        val payment = billLazy.value.value ?: return null
        val missing = payment.totalAmount - balance
        if (payment.paymentMethod == PaymentMethod.BELVALIA_MONEYPOINT && missing > BigDecimal.ZERO) return missing
        purchaseJob?.cancel()
        purchaseJob = viewModelScope.launch { checkout(this, this@CheckoutViewModel, payment) }
        return null
    }

    suspend fun awaitOrderStatus(orderId: String) {
        // Throws a timeout cancellation when the order is not delivered within 13 seconds.
        withTimeout(13.seconds) {
            pollPaymentStatus(this@CheckoutViewModel, orderId)
        }
    }

    /**
     * False while delivery is pending and true once delivered. A null or unsuccessful order
     * status, or any other delivery status, throws StatusException.
     */
    suspend fun checkDeliveryStatus(orderId: String): Boolean = runCatching {
        val order = purchaseRepository.service.getOrderStatus(orderId)
        if (order.status == OrderStatus.PAID) {
            when (order.productDeliveryStatus) {
                ProductDeliveryStatus.PENDING -> false
                ProductDeliveryStatus.SUCCESS -> true
                else -> throw StatusException(
                    "status: " + ProductDeliveryStatus.toValue(order.productDeliveryStatus)
                )
            }
        } else {
            throw StatusException("status: " + OrderStatus.toValue(order.status))
        }
    }.getOrThrow()

    private fun refreshBill(
        list: List<PurchasePlanResponse> = billSource.value ?: emptyList(),
        coupon: String? = couponCode.value,
        usePoint: Boolean = usePoints.value.orFalse()
    ) {
        // With an empty cart nothing is calculated and submitted keeps its value. Only the first
        // item's id is sent.
        val id = list.firstOrNull()?.id ?: return
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            billLazy.value.postValue(purchaseRepository.calculate(id, coupon, usePoint, paymentMethod.value!!))
        }.also { job ->
            job.invokeOnCompletion { submitted.postValue(false) }
        }
    }
}
