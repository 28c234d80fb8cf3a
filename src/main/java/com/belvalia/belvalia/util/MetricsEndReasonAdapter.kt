/*
 * Maps LearningMetricsEndReason to and from its value string, so the JSON carries that value
 * rather than the enum name.
 */
package com.belvalia.belvalia.util

import com.belvalia.belvalia.data.apirequest.LearningMetricsEndReason
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class MetricsEndReasonAdapter {
    @FromJson
    fun fromJson(json: String): LearningMetricsEndReason {
        // Unknown strings become UNKNOWN instead of failing; if two entries share a value, the
        // first declared wins.
        return LearningMetricsEndReason.entries.find { endReasonValue -> endReasonValue.value == json }?: LearningMetricsEndReason.UNKNOWN
    }

    @ToJson
    fun toJson(endReason: LearningMetricsEndReason): String {
       return endReason.value
    }
}
