package com.belvalia.belvalia.data.apiresponses

import json.JsonName

/**
 * The single field stays nullable, so callers must handle its absence.
 */
data class LastViewedModuleItemResponse(
    @JsonName("lastViewedModuleItem") val lastViewedModuleItem: String? = null
)
