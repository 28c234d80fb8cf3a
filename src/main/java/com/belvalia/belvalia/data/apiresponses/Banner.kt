/*
 * Describes one banner from JSON, reducing its raw link and image fields to a single action URL
 * and a single image URL.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

data class Banner(
        @Json(name = "name") val name: String?,
        @Json(name = "url") private val url: String?,
        @Json(name = "images") private val _images: Images?,
        @Json(name = "deeplink") private val deeplink: String?
) {

  /**
   * A null or empty deeplink falls back to url, so an empty deeplink string never wins.
   */
  val actionUrl: String?
    get() = if (deeplink.isNullOrEmpty()) url else deeplink

  val imageUrl: String?
    get() = _images?.medium?.url

  data class Images(
          @Json(name = "large") val large: Image?,
          @Json(name = "medium") val medium: Image?,
          @Json(name = "small") val small: Image?)

  data class Image(@Json(name = "url") val url: String?)
}
