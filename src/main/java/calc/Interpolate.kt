package calc

/**
 * Maps value linearly from the range that starts at start and ends at end onto the range that
 * starts at startValue and ends at end. A range with end equal to start divides by zero.
 */
fun interpolate(end: Float, start: Float, value: Float, startValue: Float): Float =
    startValue + (value - start) * (end - startValue) / (end - start)
