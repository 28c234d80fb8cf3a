/*
 * A Parcelable certificate record parsed by Moshi, with every field nullable. Here "course" is
 * read as a plain id string, unlike the nested course object in CertificatesData.
 */
package com.belvalia.belvalia.data.apiresponses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import java.util.Date

@Parcelize
data class CertificateAcquiredResponse(
  @Json(name = "_id") val id: String? = null,
  @Json(name = "course") val courseId: String? = null,
  @Json(name = "owner") val owner: CertificatesOwner? = null,
  @Json(name = "createdAt") val createdAt: Date? = null
) : Parcelable
