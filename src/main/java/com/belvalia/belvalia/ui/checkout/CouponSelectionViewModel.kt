/*
 * Tracks the coupon chosen at checkout and prices the cart with it. Coupons load through
 * `LoaderLiveData` from the repository, and `filteredCoupons` keeps only available ones so a
 * selected id can be turned into its code. `selectCoupon` records the choice and, when
 * `isFinished` is true, launches `calculateBill`. That method builds a coupon-type bill for the
 * cart items, sends it to the API and stores the success result in `couponResult`.
 */
package com.belvalia.belvalia.ui.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belvalia.belvalia.data.apiresponses.purchase.Bill
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.LoaderLiveData
import model.BillType
import model.CartItem
import model.Coupon
import pattern.Patterns
import app.repository.PurchaseRepository
import state.IdleState

internal class CouponSelectionViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val purchaseRepository: PurchaseRepository
) : ViewModel() {
    /**
     * Becomes empty when the saved state has no "currentCoupon" entry.
     */
    private val currentCoupon = savedStateHandle.get<String?>("currentCoupon").orEmpty()
    private val cartItems: LiveData<List<CartItem>> by lazy { MutableLiveData<List<CartItem>>() }
    private val couponRegex = Patterns.COUPON_REGEX.toRegex()

    private val couponState = MutableLiveData<Any?>(IdleState)
    private val couponStateCopy = MutableLiveData<Any?>(IdleState)
    private val selectedCoupon = MutableLiveData<String?>()
    private val couponList = LoaderLiveData { purchaseRepository.getCoupons() }
    private val couponsLazy = lazy {
        MutableLiveData<List<String?>?>()
    }
    private val filteredCoupons: LiveData<List<Coupon>> =
        couponList.map { coupons -> coupons.filter { it.isAvailable } }
    private val filteredCouponCodes = couponList.map { coupons -> coupons.map { it.code } }
    private val couponError = MutableLiveData<String?>()
    /**
     * Each new filtered coupon list clears the last bill result to null. The `MediatorLiveData`
     * only listens while `couponResult` has active observers.
     */
    private val couponResult = MediatorLiveData<Result<Any?>?>().apply {
        addSource(filteredCoupons) { value = null }
    }

    fun selectCoupon(couponId: String, isFinished: Boolean) {
        val value = selectedCoupon.value.orEmpty()
        // Picking the same non-empty id again returns without recalculating, but an empty id is
        // set again each time.
        if (value == couponId && value.isNotEmpty()) {
            return
        } else {
            selectedCoupon.value = couponId
        }
        if (isFinished) {
            viewModelScope.launch {
                calculateBill(couponId = couponId)
            }
        }
    }

    suspend fun calculateBill(
        couponCode: String? = null,
        couponId: String? = selectedCoupon.value,
        list: List<CartItem> = cartItems.value ?: emptyList()
    ) {
        // An empty cart sends no request and leaves `couponResult` unchanged.
        if (list.isEmpty()) {
            return
        }
        // A non-empty `couponCode` wins. Otherwise the id is looked up among available coupons, so
        // `couponCode` "" with `couponId` "7" uses the code of coupon "7`". An id that isn't
        // found, or isn't loaded yet, gives null and prices the bill without a coupon.
        val couponId = when {
            !couponCode.isNullOrEmpty() -> couponCode
            !couponId.isNullOrEmpty() -> filteredCoupons.value?.find { it.id == couponId }
                ?.code

            else -> null
        }
        val bill = Bill.generateBill(
            uniqueIds = list,
            coupon = couponId,
            isFixedPrice = false,
            billType = BillType.Coupon
        )
        val calculate = purchaseRepository.api.calculate(bill)
        // Setting `value` must happen on the main thread, whatever thread the API call returned
        // on.
        withContext(Dispatchers.Main) {
            couponResult.value = Result.success(calculate)
        }
    }
}
