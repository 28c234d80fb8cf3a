package com.belvalia.belvalia.data.apiresponses.purchase

import java.math.BigDecimal
import java.util.Date
import com.squareup.moshi.Json as o_2

data class MoneyPoint(
    @o_2(name = "moneyPoints") val moneyPoints: BigDecimal,
    @o_2(name = "bonusPoints") val bonusPoints: BigDecimal,
    @o_2(name = "updatedAt") val updatedAt: Date
) {
    /**
     * Sum of paid and bonus points, e.g. 100 plus 20 gives 120.
     */
    fun totalPoints(): BigDecimal = moneyPoints.add(bonusPoints)
}
