/*
 * A Parcelable certificate entry whose "course" and "owner" keys are parsed as nested objects;
 * every field is nullable.
 */
package com.belvalia.belvalia.data.apiresponses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import java.util.Date

@Parcelize
data class CertificatesData(
  @Json(name = "_id") val id: String? = null,
  @Json(name = "course") val course: CertificatesCourse? = null,
  @Json(name = "owner") val owner: CertificatesOwner? = null,
  @Json(name = "createdAt") val createdAt: Date? = null
) : Parcelable
