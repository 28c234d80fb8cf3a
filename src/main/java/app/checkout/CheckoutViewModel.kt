/*
 * Holds checkout state for the plans read from saved state: the user's coupons, the entered coupon
 * code, the coupon submit results and the computed bill. Coupons come from couponLoader and are
 * filtered to valid ones in couponList. purchaseBill resolves a coupon code, asks the repository
 * service for a bill and publishes it on the main thread through ResetCheckoutStateCoroutine.
 * setCouponCode and getCouponFromApi drive purchaseBill through ApplyCouponCoroutine and
 * CouponResultCoroutine, which catch its failures.
 */
package app.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.data.LoaderLiveData
import app.repository.PurchaseRepository
import app.ui.compose.SubmitState
import app.ui.compose.SubmitStateIdle
import validation.ValidationRegex
import com.belvalia.belvalia.data.apiresponses.purchase.Bill
import course2.Coupon
import course2.Payment
import course2.PaymentMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckoutViewModel(
    val savedStateHandle: SavedStateHandle,
    val purchaseRepository: PurchaseRepository
) : ViewModel() {

    /**
     * Empty when saved state has no value.
     */
    val currentCoupon = savedStateHandle.get<String>("currentCoupon").orEmpty()

    /** The plans being bought; empty when the saved state has none. */
    val purchasePlanIds = savedStateHandle.get<Array<String>>("purchasePlanIds").orEmpty().toList()

    /** The user's coupons for these plans. */
    val couponsResult: LiveData<List<Coupon>> by lazy { couponLoader }

    val couponRegex = ValidationRegex.COUPON_REGEX.regex()

    val couponErrorLiveData: MutableLiveData<SubmitState> = MutableLiveData(SubmitStateIdle)
    val couponResultLiveDataGroup: MutableLiveData<SubmitState> = MutableLiveData(SubmitStateIdle)

    /**
     * 優惠券Code
     */
    val couponCodeLiveData:MutableLiveData<String> = MutableLiveData()

    /**
     * Declared before couponList and isLoadingLiveData, which read it during construction;
     * couponsResult reaches it lazily, so its earlier position is safe.
     */
    val couponLoader = LoaderLiveData<List<Coupon>> { purchaseRepository.loadCoupons(purchasePlanIds) }

    val couponCodeResult by lazy { MutableLiveData<String>() }

    /** The coupons that can be used now. */
    val couponList = couponLoader.map { coupons -> coupons.filter { it.isValid } }

    /**
     * Set only by ResetCheckoutStateCoroutine, after a bill request succeeds.
     */
    val billLiveData: MutableLiveData<Payment> = MutableLiveData()

    /**
     * Becomes true on every couponList emission; nothing in this class sets it to false.
     */
    val isLoadingLiveData: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(couponList) { value = true }
    }

    /**
     * An unchanged code is ignored unless it is empty. For example, current "A" and new "A" does
     * nothing, while current "" and new "" still sets the value and may request a bill.
     */
    fun setCouponCode(code: String, applyCoupon: Boolean) {
        val current = couponCodeLiveData.value?:""
        if (current != code || current.isEmpty()) {
            couponCodeLiveData.value = code
            if (applyCoupon) {
                viewModelScope.launch {
                    // The previous code is passed on so that a failed request can restore it.
                    ApplyCouponCoroutine(scope = this, viewModel = this@CheckoutViewModel, couponCode = code, currentCoupon = current)
                }
            }
        }
    }

    /** Applies a typed coupon code: the bill with it, or the server's coupon error. */
    suspend fun getCouponFromApi(code: String) = coroutineScope {
        // Failures are caught inside and reported through the coupon live data rather than thrown.
        CouponResultCoroutine(this, this@CheckoutViewModel, code)
    }

    /**
     * 結帳
     */
    suspend fun purchaseBill(
        planIds: List<String> = purchasePlanIds,
        couponCode: String? = null,
        couponId: String? = couponCodeLiveData.value,
    ) {
        // Returns without asking for a bill when there are no plans.
        if (planIds.isEmpty()) return

        // A non-empty couponCode wins. Otherwise a non-empty couponId is looked up by id in the
        // loaded valid coupons and its code is used. The result is null when the list is not
        // loaded or the id is absent, so the bill is requested without a coupon.
        val code = couponCode?.takeUnless(String::isEmpty) ?: couponId?.takeUnless(String::isEmpty)?.let { id ->
            couponList.value?.firstOrNull { coupon ->
                coupon.id == id
            }?.code
        }

        val bill = Bill.generateBill(
            purchasePlanIds = planIds,
            couponCode = code,
            usePoints = false,
            paymentMethod = PaymentMethod.BELVALIA_MONEYPOINT,
        )

        // Errors from the service propagate to the caller, which is expected to catch them.
        val result = purchaseRepository.service.getCheckoutBill(bill = bill)
        // LiveData values may only be set on the main thread.
        withContext(Dispatchers.Main) {
            ResetCheckoutStateCoroutine(viewModel = this@CheckoutViewModel, bill = result)
        }
    }

}
