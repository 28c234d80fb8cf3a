/*
 * Converts Date values and ZonedDateTime values to UTC. Failures go to Logger2 and come back as an
 * empty string or null instead of being thrown.
 */
package app.core2

import logging.Logger2
import java.time.Clock
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

val isoFormatter: DateTimeFormatter = DateTimeFormatter.ISO_ZONED_DATE_TIME

/**
 * A time of 10:00 at offset +02:00 is formatted as 08:00 with offset Z.
 */
fun ZonedDateTime.formatIso(): String =
    runCatching { withZoneSameInstant(Clock.systemUTC().zone).format(isoFormatter) }
        .getOrElse {
            Logger2.report(it)
            ""
        }

fun Date.toZonedDateTime(): ZonedDateTime? {
    val zone = ZoneId.of("UTC")
    return runCatching { ZonedDateTime.ofInstant(toInstant(), zone) }
        .getOrElse {
            Logger2.log(it)
            null
        }
}
