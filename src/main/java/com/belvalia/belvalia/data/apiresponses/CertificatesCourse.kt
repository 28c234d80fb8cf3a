/*
 * A Parcelable course id and title nested in certificate payloads; both are null when absent.
 */
package com.belvalia.belvalia.data.apiresponses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json

@Parcelize
data class CertificatesCourse(
  @Json(name = "_id") val id: String? = null, @Json(name = "title") val title: String? = null
) : Parcelable
