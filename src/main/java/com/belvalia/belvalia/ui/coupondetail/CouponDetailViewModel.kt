/*
 * Shows one coupon chosen by the couponId saved-state entry. That LiveData is turned into a flow
 * and collected in viewModelScope, so every id it holds or later receives writes a new state. A
 * lookup that throws is caught and stored as a null coupon, so collection goes on.
 */
package com.belvalia.belvalia.ui.coupondetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import coupon.CouponDetailState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.repository.PurchaseRepository

class CouponDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val purchaseRepository: PurchaseRepository
) : ViewModel() {
    private val couponId = savedStateHandle.getLiveData<String>("couponId").asFlow()
    val couponState = MutableStateFlow(CouponDetailState(null))
    val uiState: StateFlow<CouponDetailState> get() = couponState

    init {
        // Each coupon id loads the user's coupon with that id; one the user doesn't hold shows none.
        viewModelScope.launch {
            couponId.collect { id ->
                couponState.value = CouponDetailState(runCatching { purchaseRepository.findCoupon(id) }.getOrNull())
            }
        }
    }
}
