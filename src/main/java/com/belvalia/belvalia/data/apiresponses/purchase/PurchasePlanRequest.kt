/*
 * Builds Parcelable request entries from plan ids, each tagged with source PURCHASE_PLAN. The list
 * extension passes every id through the private factory. By default, the factory stamps addedAt
 * with the current time formatted by formatIso.
 */
package com.belvalia.belvalia.data.apiresponses.purchase

import android.os.Parcelable
import app.core2.formatIso
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize
import logging.Logger2
import com.squareup.moshi.Json

@Parcelize
data class PurchasePlanRequest(
    @Json(name = "_id") val id: String? = null,
    @Json(name = "addedAt") val addedAt: String? = null,
    @Json(name = "source") val source: String = PURCHASE_PLAN
): Parcelable {
    companion object {
        const val PURCHASE_PLAN = "PURCHASE_PLAN"

        private fun createPurchasePlanRequest(purchasePlanId: String?, needAddedAt: Boolean = true): PurchasePlanRequest {
            return if (needAddedAt) {
                // runCatching keeps a formatting failure from aborting the whole list; the error
                // is logged and that entry gets an empty string for addedAt.
                val result = runCatching { ZonedDateTime.now().formatIso() }
                when {
                    result.isSuccess -> PurchasePlanRequest(purchasePlanId, result.getOrNull())
                    else -> {
                        Logger2.logger.d("systemUtcFormat error: ${result.exceptionOrNull()}")
                        PurchasePlanRequest(purchasePlanId, "")
                    }
                }
            } else {
                // With needAddedAt false, addedAt stays null and source takes its default.
                PurchasePlanRequest(purchasePlanId)
            }
        }

        fun List<String>.createPurchasePlanRequests(needAddedAt: Boolean = true): List<PurchasePlanRequest>
                = map { createPurchasePlanRequest(it, needAddedAt) }
    }
}
