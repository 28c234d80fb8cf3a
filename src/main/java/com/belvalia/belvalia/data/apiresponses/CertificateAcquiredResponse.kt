package com.belvalia.belvalia.data.apiresponses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json as SerializedName
import java.util.Date

/**
 * Reads "course" as an id string, while CertificatesData reads the same key as a nested object.
 */
@Parcelize
data class CertificateAcquiredResponse(
  @SerializedName(name = "_id") val id: String? = null,
  @SerializedName(name = "course") val courseId: String? = null,
  @SerializedName(name = "owner") val owner: CertificatesOwner? = null,
  @SerializedName(name = "createdAt") val createdAt: Date? = null
) : Parcelable
