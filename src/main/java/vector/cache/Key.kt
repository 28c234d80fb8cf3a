package vector.cache

import android.content.res.Resources

/**
 * Cache key pairing a theme with a resource identifier.
 */
data class Key(
    val theme: Resources.Theme,
    val id: Int,
)
