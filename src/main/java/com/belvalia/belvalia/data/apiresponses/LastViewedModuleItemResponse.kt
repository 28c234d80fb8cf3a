/*
 * Wraps the last viewed module item, which defaults to null.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

data class LastViewedModuleItemResponse(
    @Json(name = "lastViewedModuleItem") val lastViewedModuleItem: String? = null
)
