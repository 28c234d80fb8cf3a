/*
 * Adapts a Moshi-parsed campaign payload to CampaignInfo. The raw nullable JSON fields stay
 * private, and each getter converts them on every read. Type strings become StandardDeliveryType
 * values. Missing dates fall back to NullSafeDefaults.initTime, so callers always get non-null
 * dates.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json
import app.core2.NullSafeDefaults
import course2.CampaignInfo
import course2.CourseSummaryImpl
import course2.DeliveryType
import course2.StandardDeliveryType
import java.util.Date

data class CampaignResponse(
  @Json(name = "types") private val _types: List<String>? = null,
  @Json(name = "startDate") private val _startDate: Date? = null,
  @Json(name = "expireDate") private val _expireDate: Date? = null
) : CampaignInfo {

  // Unrecognised type strings are mapped to null and then dropped.
  override val types: List<DeliveryType>?
    get() = _types
      ?.map {
        // For example, ["DIGITAL", "OTHER"] yields [Digital], while a missing "types" key keeps
        // the result null rather than empty.
        when (it) {
          "DIGITAL" -> StandardDeliveryType.Digital
          "PHYSICAL" -> StandardDeliveryType.Physical
          else -> null
        }
      }
      ?.filterNotNull()

  override val startDate: Date
    get() = _startDate ?: NullSafeDefaults.initTime

  override val expireDate: Date
    get() = _expireDate ?: NullSafeDefaults.initTime
}
