/*
 * Asks the purchase service to create a bill for a single order and posts the returned checkout
 * state to the view model; any failure is logged and nothing is posted.
 */
package app.checkout

import com.belvalia.belvalia.data.apiresponses.purchase.Bill
import kotlinx.coroutines.CoroutineScope
import course2.PaymentMethod
import timber.log.Timber

/**
 * 產生新的訂單
 */
internal suspend fun CoroutineScope.generateBillCoroutine(
    model: CheckoutViewModel,
    couponId: String?,
    orderId: String,
    test: Boolean
) {
    val checkoutState = try {
        model.purchaseRepository.service.createBill(
            Bill.generateBill(
                courseIds = listOf(orderId),
                couponCode = couponId?.takeIf { it.isNotEmpty() }?.let {
                    // A null or empty coupon id skips the lookup, so the bill carries no coupon
                    // code.
                    model.purchaseRepository.findCoupon(it).code
                },
                isTest = test,
                paymentMethod = PaymentMethod.DEFAULT
            )
        )
    } catch (e: Throwable) {
        Timber.e(e)
        return
    }
    // postValue is used because this can run on an IO thread.
    model.checkoutStateLiveData.postValue(checkoutState)
}
