/*
 * Moshi-parsed flags from a user's states object; each field is nullable, so any of them may be
 * null.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

data class States(
    @Json(name = "acknowledgedContractRenewal2019") val acknowledgedContractRenewal2019: String?,
    @Json(name = "teacherTypeLock") val teacherTypeLock: Boolean?,
    @Json(name = "haveNotifiedStudyPlanFeature") val haveNotifiedStudyPlanFeature: Boolean?
)
