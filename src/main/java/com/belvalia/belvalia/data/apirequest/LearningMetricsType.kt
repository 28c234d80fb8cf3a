/*
 * Metric kinds; parcels store the constant name, never the differing value string.
 */
package com.belvalia.belvalia.data.apirequest

enum class LearningMetricsType(val value: String) {
    PROGRESS("VIDEO_PROGRESS"),
    SEEK("VIDEO_SEEK")
}
