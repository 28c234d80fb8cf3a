/*
 * Reasons a metrics session ended; each constant's value string equals its own name.
 */
package com.belvalia.belvalia.data.apirequest

enum class LearningMetricsEndReason(val value: String) {
    COMPLETED("COMPLETED"),
    SOUGHT("SOUGHT"),
    PAUSED("PAUSED"),
    QUIT("QUIT"),
    SCHEDULED("SCHEDULED"),
    PLAYBACK_RATE_CHANGED("PLAYBACK_RATE_CHANGED"),
    UNKNOWN("UNKNOWN")
}
