/*
 * Holds a download failure's optional cache key, title and exception as a download state. Two
 * instances are equal only when all three fields match, and hashCode and toString cover the same
 * three fields.
 */
package app.classroom

class CacheDownloadFailure(
    val cacheKey: String?,
    val title: String?,
    val exception: Exception?,
) : DownloadStateBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CacheDownloadFailure) {
            return false
        }
        if (cacheKey != other.cacheKey) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (exception != other.exception) {
            return false
        }
        return true
    }

    /**
     * Nulls count as 0 and each step multiplies by 31; e.g. key hash 1, title hash 2 and no
     * exception give (31 + 2) * 31 + 0 = 1023.
     */
    override fun hashCode(): Int {
        val i2 = (cacheKey?.hashCode() ?: 0) * 31
        val iHashCode = (i2 + (title?.hashCode() ?: 0)) * 31
        return iHashCode + (exception?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "CacheDownloadFail(cacheKey=" + cacheKey + ", title=" + title + ", exception=" + exception + ")"
    }
}
