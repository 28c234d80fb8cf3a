/*
 * Reads and writes ZonedDateTime as strings through the single formatter passed in, so both
 * directions share one pattern; unparseable text makes parse throw.
 */
package com.belvalia.belvalia.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ZonedDateTimeAdapter(private val formatter: DateTimeFormatter) {
    @FromJson
    fun fromJson(dateTimeString: String): ZonedDateTime {
        return ZonedDateTime.parse(dateTimeString, formatter)
    }

    @ToJson
    fun toJson(zonedDateTime: ZonedDateTime): String {
        return zonedDateTime.format(formatter)
    }
}
