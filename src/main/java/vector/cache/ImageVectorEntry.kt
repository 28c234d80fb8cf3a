package vector.cache

import E0.f_2

/**
 * A cache entry for [ImageVector] with it's original configuration flags.
 */
data class ImageVectorEntry(
    val imageVector: f_2,
    val configFlags: Int,
)
