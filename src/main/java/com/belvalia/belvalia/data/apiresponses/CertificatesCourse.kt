package com.belvalia.belvalia.data.apiresponses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json as SerializedName

/**
 * Parcelable so it can travel inside CertificatesData through Intents or Bundles.
 */
@Parcelize
data class CertificatesCourse(
  @SerializedName(name = "_id") val id: String? = null, @SerializedName(name = "title") val title: String? = null
) : Parcelable
