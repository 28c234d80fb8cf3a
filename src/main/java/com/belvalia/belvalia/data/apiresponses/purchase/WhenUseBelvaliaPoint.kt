/*
 * Pairs two nullable BigDecimal amounts read from JSON, points and a discount, and @Parcelize
 * generates its Parcelable code.
 */
package com.belvalia.belvalia.data.apiresponses.purchase

import android.os.Parcelable
import com.squareup.moshi.Json
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class WhenUseBelvaliaPoint(
        @Json(name = "discountAmountByBelvaliaPointInMoneyPoint") val discountAmountByBelvaliaPointInMoneyPoint: BigDecimal?,
        @Json(name = "points") val points: BigDecimal?
) : Parcelable
