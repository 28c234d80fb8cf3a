package com.belvalia.belvalia.data.apiresponses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json as SerializedName
import java.util.Date

/**
 * Every field is nullable, so a key absent from the JSON leaves its field null.
 */
@Parcelize
data class CertificatesData(
  @SerializedName(name = "_id") val id: String? = null,
  @SerializedName(name = "course") val course: CertificatesCourse? = null,
  @SerializedName(name = "owner") val owner: CertificatesOwner? = null,
  @SerializedName(name = "createdAt") val createdAt: Date? = null
) : Parcelable
