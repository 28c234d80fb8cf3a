/*
 * Applies an entered coupon code by requesting a bill, then reports the outcome to both coupon
 * submit-state live data. A failure is logged and mapped to a state: known API error codes get
 * dedicated states and any other code gets a common failure. On success, the bill's coupon reloads
 * the coupon list and becomes the current code without a second bill request.
 */
package app.checkout

import app.network.apiErrorCode
import app.ui.compose.CommonFail
import app.ui.compose.Success
import app.ui.compose.SubmitState
import app.ui.compose.SubmitStateType
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import timber.log.Timber

suspend fun CouponResultCoroutine(
    scope: CoroutineScope,
    viewModel: CheckoutViewModel,
    couponCode: String,
) {
    val succeeded = try {
        viewModel.purchaseBill(couponCode = couponCode)
        true
    } catch (throwable: Throwable) {
        Timber.e(throwable)
        val resultLiveData = viewModel.couponResultLiveDataGroup
        val errorLiveData = viewModel.couponErrorLiveData
        // Map the API error code to the coupon submit state
        val errorLive2: SubmitState = if (throwable is HttpException) {
            val errorCode = apiErrorCode(throwable)
            when (errorCode) {
                19001 -> SubmitStateType.ERROR_19001
                // Codes 19003 and 19016 produce the same state.
                19003, 19016 -> SubmitStateType.ERROR_19003
                19004 -> SubmitStateType.ERROR_19004
                19013 -> SubmitStateType.ERROR_19013
                23007 -> SubmitStateType.ERROR_23007
                else -> CommonFail(errorCode)
            }
        } else {
            // A failure other than an HTTP error has no API code to report.
            CommonFail(null)
        }
        // Both live data receive the same state so that either observer sees the error.
        errorLiveData.value = errorLive2
        resultLiveData.value = errorLive2
        false
    }
    if (succeeded) {
        // Success is reported only when the published bill carries a coupon; otherwise neither
        // live data changes.
        viewModel.billLiveData.value?.let { bill ->
            bill.coupon?.let { coupon ->
                viewModel.couponLoader.reload()
                val code = coupon.id.orEmpty()
                // applyCoupon is false so that setCouponCode does not request the bill again.
                viewModel.setCouponCode(code = code, applyCoupon = false)
                viewModel.couponErrorLiveData.value = Success(code)
                viewModel.couponResultLiveDataGroup.value = Success(code)
            }
        }
    }
}
