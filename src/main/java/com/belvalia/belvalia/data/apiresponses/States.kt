package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json as o_2

/**
 * Every flag is nullable, so callers must treat null separately from false.
 */
data class States(
    @o_2(name = "acknowledgedContractRenewal2019") val acknowledgedContractRenewal2019: String?,
    @o_2(name = "teacherTypeLock") val teacherTypeLock: Boolean?,
    @o_2(name = "haveNotifiedStudyPlanFeature") val haveNotifiedStudyPlanFeature: Boolean?
)
