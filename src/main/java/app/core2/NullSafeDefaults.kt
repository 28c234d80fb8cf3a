package app.core2

import app.compose2.LazyDependencyProvider
import java.math.BigDecimal
import java.util.Date

val lazyDefault = lazy(LazyDependencyProvider(16))
/**
 * Set once, when this file's top-level values are initialised.
 */
val initTime = Date()

fun Boolean?.orFalse(): Boolean = this ?: false

fun Float?.orZeroFloat(): Float = this ?: 0.0f

fun Int?.orZeroInt(): Int = this ?: 0

fun BigDecimal?.orZeroDecimal(): BigDecimal = this ?: BigDecimal.ZERO
