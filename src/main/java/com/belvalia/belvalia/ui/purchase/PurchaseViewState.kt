package com.belvalia.belvalia.ui.purchase

import com.belvalia.belvalia.data.apiresponses.purchase.PurchasePlanResponse
import java.math.BigDecimal

/** The money-point plans, the balance and the points a checkout still needs. */
data class PurchaseViewState(
    val products: List<PurchasePlanResponse>,
    val points: BigDecimal,
    val requiredPoints: BigDecimal,
    val isLoading: Boolean,
)
