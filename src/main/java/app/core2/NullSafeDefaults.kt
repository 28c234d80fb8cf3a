package app.core2

import java.math.BigDecimal
import java.time.Instant
import java.time.ZoneId
import java.util.Date

val lazyDefault = lazy { Instant.EPOCH.atZone(ZoneId.systemDefault()) }
/**
 * Set once, when this file's top-level values are initialised.
 */
val initTime = Date()

fun Boolean?.orFalse(): Boolean = this ?: false

fun Float?.orZeroFloat(): Float = this ?: 0.0f

fun Int?.orZeroInt(): Int = this ?: 0

fun BigDecimal?.orZeroDecimal(): BigDecimal = this ?: BigDecimal.ZERO

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Double?.orZero(): Double = this ?: 0.0

fun Float?.orZero(): Float = this ?: 0.0f

fun BigDecimal?.orZero(): BigDecimal = this ?: BigDecimal.ZERO

/** The same defaults for callers that name the holder (Kotlin `NullSafeDefaults.x`, Java static calls). */
object NullSafeDefaults {
    @JvmField val initTime: Date = app.core2.initTime

    @JvmStatic fun orFalse(value: Boolean?): Boolean = value.orFalse()

    @JvmStatic fun orZeroInt(value: Int?): Int = value.orZeroInt()

    @JvmStatic fun orZeroDecimal(value: BigDecimal?): BigDecimal = value.orZeroDecimal()
}

/** The epoch in the system zone: the stand-in for a missing date-time. */
val DEFAULT_ZONED_DATE_TIME: java.time.ZonedDateTime by lazyDefault
