/*
 * Starts bill creation on the IO dispatcher in the view model's scope alongside a 480 ms delay,
 * marks a coupon as present, then suspends until both finish, so the call lasts at least the
 * delay.
 */
package app.checkout

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * 在背景產生訂單，並至少等待一段時間
 */
internal suspend fun CoroutineScope.loadOrderCoroutine(
    model: CheckoutViewModel,
    orderId: String,
    couponId: String,
    test: Boolean
) {
    val billJob = model.viewModelScope.async(Dispatchers.IO) {
        generateBillCoroutine(model, couponId, orderId, test)
    }
    val delayJob = async { delayCoroutine() }
    model.hasCouponLiveData.postValue(true)

    listOf(billJob, delayJob).awaitAll()
}
