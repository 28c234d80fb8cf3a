/*
 * Maps LearningMetricsType to and from its value string, so the JSON carries that value rather
 * than the enum name.
 */
package com.belvalia.belvalia.util

import com.belvalia.belvalia.data.apirequest.LearningMetricsType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class MetricsTypeAdapter {
    @FromJson
    fun fromJson(json: String): LearningMetricsType {
        // Unmatched strings fall back to PROGRESS rather than throwing.
        return LearningMetricsType.entries.find { typeEnum -> typeEnum.value == json }?: LearningMetricsType.PROGRESS
    }

    @ToJson
    fun toJson(type: LearningMetricsType): String {
       return type.value
    }
}
