/*
 * Paging metadata for certificate lists: page is read from the JSON key "data" and count from
 * "count".
 */
package com.belvalia.belvalia.data.apiresponses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json

@Parcelize
data class CertificatesMetadata(
  @Json(name = "data") val page: Int? = null, @Json(name = "count") val count: Int? = null
) : Parcelable
