package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json as JsonName

/**
 * Each JSON name equals the constant's own name.
 */
enum class AppUpdateType {
    @JsonName(name = "NONE")
    NONE,
    @JsonName(name = "FORCE")
    FORCE,
    @JsonName(name = "RECOMMEND")
    RECOMMEND
}
