package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json as JsonName

/**
 * The single field stays nullable, so callers must handle its absence.
 */
data class LastViewedModuleItemResponse(
    @JsonName(name = "lastViewedModuleItem") val lastViewedModuleItem: String? = null
)
