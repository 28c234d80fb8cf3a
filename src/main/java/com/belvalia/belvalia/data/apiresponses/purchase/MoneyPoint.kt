/*
 * Moshi-mapped point balance and the time it was last updated.
 */
package com.belvalia.belvalia.data.apiresponses.purchase

import java.math.BigDecimal
import java.util.Date
import com.squareup.moshi.Json

data class MoneyPoint(
    @Json(name = "moneyPoints") val moneyPoints: BigDecimal,
    @Json(name = "bonusPoints") val bonusPoints: BigDecimal,
    @Json(name = "updatedAt") val updatedAt: Date
) {
    /**
     * Exact BigDecimal sum with no rounding, e.g. 10.50 plus 2.25 gives 12.75.
     */
    fun totalPoints(): BigDecimal = moneyPoints.add(bonusPoints)
}
